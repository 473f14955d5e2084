/*
 * Titled routed page; the single override returns the bar's title string.
 */
package com.fenmevik.component.sns.mvp.topic.publish;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.mvp.TitledRouteActivity;

@Route(path = "/sns/sns_mine_dynamic_publish_activity")
public class MyPublishActivity extends TitledRouteActivity {
    @Override
    protected String title() {
        return "我的发布";
    }
}
