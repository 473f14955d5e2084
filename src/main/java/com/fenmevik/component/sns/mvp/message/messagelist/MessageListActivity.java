package com.fenmevik.component.sns.mvp.message.messagelist;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.sns.mvp.SnsTitledActivity;

@Route(path = "/sns/sns_message_list")
public class MessageListActivity extends SnsTitledActivity {
    @Override
    protected String title() {
        return "消息";
    }
}
