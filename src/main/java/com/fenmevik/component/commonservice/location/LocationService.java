package com.fenmevik.component.commonservice.location;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The district the user is in.
 */
public interface LocationService extends IProvider {
    void isAppointAddress(OnLocationCallBack callBack);
}
