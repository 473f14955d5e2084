package com.fenmevik.component.sns.mvp.topic.Topic_channel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.sns.mvp.SnsTitledActivity;

@Route(path = "/sns/topic_channel_activity")
public class TopicChannelActivity extends SnsTitledActivity {
    @Override
    protected String title() {
        return "话题频道";
    }
}
