/*
 * Checks that the circle routes open activities whose toolbar shows the expected title, and that
 * the container fragment route gives a view with the circle label. A local server is started
 * before and stopped after the test. Activity routes are started from the intent that navigation
 * records; the fragment route is attached to a bare FragmentActivity.
 */
package com.fenmevik.component.sns;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.veldazo.qingtian.R;
import com.veldazo.qingtian.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import qingtian.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CircleRoutesTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() throws Exception {
        Host.stop(server);
    }

    @Test
    public void circleRoutesOpenTheirTitledPages() throws Exception {
        String[][] routes = {{"/sns/sns_message_list", "消息"}, {"/sns/sns_black_user_list", "黑名单"}, {"/sns/sns_user_personal_center", "个人中心"},
                {"/sns/topic_channel_activity", "话题频道"}, {"/sns/sns_mine_dynamic_publish_activity", "我的发布"}};
        for (String[] route : routes) {
            ARouter.getInstance().build(route[0]).navigation();
            // Navigation for an activity route only records a start intent on the application, so
            // the test fetches that intent and starts the activity itself.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity page = Host.start(intent);
            assertEquals(route[1], ((TextView) page.findViewById(R.id.public_toolbar_title)).getText().toString());
        }
        // A bare FragmentActivity set up by Robolectric, used only to host the fragment.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment circle = (Fragment) ARouter.getInstance().build("/sns/sns_topic_container_fragment").navigation();
        // commitNow runs the transaction at once, so the fragment has a view before it is read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, circle).commitNow();
        // The fragment's root view itself is the TextView, so getView() is cast directly.
        assertEquals("朋友圈", ((TextView) circle.getView()).getText().toString());
    }
}
