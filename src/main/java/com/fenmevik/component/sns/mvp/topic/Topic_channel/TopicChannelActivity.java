/*
 * Routed page that does nothing of its own beyond naming its title.
 */
package com.fenmevik.component.sns.mvp.topic.Topic_channel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.mvp.TitledRouteActivity;

@Route(path = "/sns/topic_channel_activity")
public class TopicChannelActivity extends TitledRouteActivity {
    @Override
    protected String title() {
        return "话题频道";
    }
}
