package com.fenmevik.component.commonservice.point;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Reports an action of the signed-in user, with the content it was about, for points.
 */
public interface PointService extends IProvider {
    void track(PointBehavior behavior, String id);
}
