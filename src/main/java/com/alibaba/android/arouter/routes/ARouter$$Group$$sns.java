/*
 * Fills the router's path table with the six routes of the sns group, five activities and one
 * fragment, each keyed by the same path string passed to its build call. No route declares
 * parameter types, so every entry passes null for that map, along with group sns, priority -1 and
 * extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.component.sns.mvp.blacklist.BlackListActivity;
import com.fenmevik.component.sns.mvp.home.TopicContainerFragment;
import com.fenmevik.component.sns.mvp.message.messagelist.MessageListActivity;
import com.fenmevik.component.sns.mvp.personal_center.PersonalCenterActivity;
import com.fenmevik.component.sns.mvp.topic.Topic_channel.TopicChannelActivity;
import com.fenmevik.component.sns.mvp.topic.publish.MyPublishActivity;

import java.util.Map;

/**
 * Holds no state. loadInto needs a non-null, writable map and overwrites any entry already stored
 * under one of these six paths, leaving other paths untouched.
 */
public class ARouter$$Group$$sns implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/sns/sns_black_user_list", RouteMeta.build(RouteType.ACTIVITY, BlackListActivity.class, "/sns/sns_black_user_list", "sns", null, -1, -2147483648));
    atlas.put("/sns/sns_message_list", RouteMeta.build(RouteType.ACTIVITY, MessageListActivity.class, "/sns/sns_message_list", "sns", null, -1, -2147483648));
    atlas.put("/sns/sns_mine_dynamic_publish_activity", RouteMeta.build(RouteType.ACTIVITY, MyPublishActivity.class, "/sns/sns_mine_dynamic_publish_activity", "sns", null, -1, -2147483648));
    // This is the single fragment route in the group.
    atlas.put("/sns/sns_topic_container_fragment", RouteMeta.build(RouteType.FRAGMENT, TopicContainerFragment.class, "/sns/sns_topic_container_fragment", "sns", null, -1, -2147483648));
    atlas.put("/sns/sns_user_personal_center", RouteMeta.build(RouteType.ACTIVITY, PersonalCenterActivity.class, "/sns/sns_user_personal_center", "sns", null, -1, -2147483648));
    atlas.put("/sns/topic_channel_activity", RouteMeta.build(RouteType.ACTIVITY, TopicChannelActivity.class, "/sns/topic_channel_activity", "sns", null, -1, -2147483648));
  }
}
