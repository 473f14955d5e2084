/*
 * A titled route page that only overrides the text shown in its bar.
 */
package com.fenmevik.component.sns.mvp.personal_center;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.mvp.TitledRouteActivity;

@Route(path = "/sns/sns_user_personal_center")
public class PersonalCenterActivity extends TitledRouteActivity {
    @Override
    protected String title() {
        return "个人中心";
    }
}
