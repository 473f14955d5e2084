package com.fenmevik.component.sns.mvp.personal_center;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.sns.mvp.SnsTitledActivity;

@Route(path = "/sns/sns_user_personal_center")
public class PersonalCenterActivity extends SnsTitledActivity {
    @Override
    protected String title() {
        return "个人中心";
    }
}
