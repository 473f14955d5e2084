package com.fenmevik.component.mine.mvp.systemSetting;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.mvp.TitledRouteActivity;

/**
 * Nothing in the app says more of this page than its name: it shows its title.
 */
@Route(path = "/mine/permission_setting_activity")
public class PermissionSettingActivity extends TitledRouteActivity {
    @Override
    protected String title() {
        return "权限设置";
    }
}
