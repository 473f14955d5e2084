/*
 * Routed titled page; its only override supplies the title bar text.
 */
package com.fenmevik.component.sns.mvp.message.messagelist;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.mvp.TitledRouteActivity;

@Route(path = "/sns/sns_message_list")
public class MessageListActivity extends TitledRouteActivity {
    @Override
    protected String title() {
        return "消息";
    }
}
