/*
 * Launches the main activity under Robolectric against the server from Host.startServer and checks
 * that the bottom tab bar and the view pager stay in step: five tabs, five pages, and a tap on a
 * tab moves both to that index. A second case saves bottom-icon settings through UISettingUtils
 * before launch, then checks that the first tab takes its names from those settings.
 */
package com.fenmevik.component.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.view.ViewPager;

import com.fenmevik.component.app.mvp.main.MainActivity;
import com.fenmevik.component.commonsdk.utils.save.UIBean;
import com.fenmevik.component.commonsdk.utils.save.UISettingUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.Gson;
import com.veldazo.qingtian.R;
import com.veldazo.qingtian.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import qingtian.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Started before each test and stopped after it.
     */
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
    public void showsFiveTabsAndTappingOneShowsItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.common_tab_layout);
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Expected titles in tab order, so title i must belong to both the tab and the pager page
        // at index i.
        String[] titles = {"新闻", "服务", "青豆子", "互动", "我的"};
        assertEquals(5, tabs.getTabCount());
        assertEquals(5, pager.getAdapter().getCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], tabs.getTitleView(i).getText().toString());
            // The cast to FragmentPagerAdapter gives access to getItem(i), which builds the page's
            // fragment; a null here would mean a tab with no page behind it.
            assertNotNull(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i));
        }
        ((android.view.View) tabs.getTitleView(3).getParent()).performClick();
        // The click above went to the title's parent, the whole tab cell. Afterwards both the
        // pager and the tab bar must report index 3, which shows that the tab click moves the
        // pager and keeps the two in step.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(3, tabs.getCurrentTab());
    }

    @Test
    public void savedBottomIconsDriveTheirTab() {
        // Only one bottom icon is saved, so only tab 0 should change: its name shows while the tab
        // is selected and its bgname while it is not.
        UISettingUtils.saveData(new Gson().fromJson("{\"bottomicons\":[{\"icon\":\"http://i.example/on.png\",\"bgicon\":\"http://i.example/off.png\",\"name\":\"要闻\",\"bgname\":\"新闻\"}]}", UIBean.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.common_tab_layout);
        assertEquals("要闻", tabs.getTitleView(0).getText().toString());
        // Tab 1 has no saved entry, so it keeps its default title.
        assertEquals("服务", tabs.getTitleView(1).getText().toString());
        ((android.view.View) tabs.getTitleView(1).getParent()).performClick();
        // Selecting tab 1 leaves tab 0 unselected, so tab 0 must now show the saved bgname instead
        // of its selected name.
        assertEquals("新闻", tabs.getTitleView(0).getText().toString());
    }
}
