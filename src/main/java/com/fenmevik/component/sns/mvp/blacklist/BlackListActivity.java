/*
 * A routed titled page whose only code of its own is the bar title.
 */
package com.fenmevik.component.sns.mvp.blacklist;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.mvp.TitledRouteActivity;

@Route(path = "/sns/sns_black_user_list")
public class BlackListActivity extends TitledRouteActivity {
    @Override
    protected String title() {
        return "黑名单";
    }
}
