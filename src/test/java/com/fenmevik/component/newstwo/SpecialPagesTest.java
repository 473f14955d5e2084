/*
 * Drives the news component's pages through their routes against a local server that each test
 * starts and stops, then checks what they show and which screen each tap opens. Pages are reached
 * by ARouter path, shown through Host, and most checks wait with until() for loaded rows or pages
 * before asserting. The menu test rewrites the server's home menu before the navigation tab loads
 * it, so each menu type can be matched to the page class it builds. Intents from taps are read
 * back through next().
 */
package com.fenmevik.component.newstwo;

import static com.veldazo.qingtian.host.Host.next;
import static com.veldazo.qingtian.host.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.mvp.webview.entity.LocationConstant;
import com.fenmevik.component.commonservice.news.NewsService;
import com.fenmevik.component.newstwo.mvp.activityfact.ActivityAndFacListActivity;
import com.fenmevik.component.newstwo.mvp.list.NewsListFragment;
import com.fenmevik.component.newstwo.mvp.list.holder.RecommendShortVideoByKaiHuaHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.town.TownsSubscribeHolder;
import com.fenmevik.component.newstwo.mvp.navigation.NewsNavigationAdapter;
import com.fenmevik.component.newstwo.mvp.specialstylepage.holder.micromatrix.MatrixGridItemHolder;
import com.fenmevik.component.newstwo.mvp.specialstylepage.holder.micromatrix.NewMicromatrixListHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.veldazo.qingtian.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import qingtian.server.StandInServer;

/** The video tab and the pages that menu types open. */
@RunWith(RobolectricTestRunner.class)
public class SpecialPagesTest {
    /**
     * Replaced in every setUp and stopped in tearDown, so each test reads a fresh copy of the
     * server's data and like records.
     */
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() throws Exception {
        Host.stop(server);
    }


    /**
     * Builds the route with id, name and type extras, casts the navigation result to a Fragment
     * and passes it to Host.show; the name extra is fixed, so only id and type vary between pages.
     */
    private static Fragment page(String path, String id, String type) {
        return Host.show((Fragment) ARouter.getInstance().build(path).withString("id", id).withString("name", "页").withString("type", type).navigation());
    }

    /**
     * The page must already have a view that holds R.id.recyclerView; with no view, getView()
     * returns null and the lookup throws before Host.rows is reached.
     */
    private static RecyclerView rows(Fragment page, int count) throws InterruptedException {
        return Host.rows(page.getView().findViewById(R.id.recyclerView), count);
    }

    @Test
    public void videoTabShowsItsMenuWeatherAndButtons() throws Exception {
        // Clears the stored latitude before the tab is built; the tab is then expected to fill its
        // weather label anyway.
        LocationConstant.lat = null;
        Fragment tab = Host.show((Fragment) ARouter.getInstance().build("/news/video_navigation_fragment").withString("type", "video").navigation());
        ViewPager pager = tab.getView().findViewById(R.id.view_pager);
        // The tab's pager must report exactly three pages before its titles are read; index 1 is
        // the second tab.
        until(() -> pager.getAdapter().getCount() == 3);
        assertEquals("短视频", ((SlidingTabLayout) tab.getView().findViewById(R.id.tab_layout)).getTitleView(1).getText().toString());
        TextView weather = tab.getView().findViewById(R.id.tv_weather_logo);
        until(() -> weather.getText().length() > 0);
        Host.click(weather);
        // The weather target is checked by its class name as a string, taken from the intent that
        // the click started.
        assertEquals("com.fenmevik.component.weather.mvp.WeatherActivity", next().getComponent().getClassName());
        Host.click(tab.getView().findViewById(R.id.iv_tel));
        // The tel icon adds a DialogFragment under the tag "TEL" to the tab's child fragment
        // manager, not to the activity's.
        assertTrue(tab.getChildFragmentManager().findFragmentByTag("TEL") instanceof DialogFragment);
        Host.click(tab.getView().findViewById(R.id.iv_report));
        assertEquals(ActivityAndFacListActivity.class.getName(), next().getComponent().getClassName());
        Host.click(tab.getView().findViewById(R.id.iv_top_search));
        // The search intent is started for real, so the toolbar title of the opened activity can
        // be read.
        Activity search = Host.start(next());
        assertEquals("搜索", ((TextView) search.findViewById(com.fenmevik.component.commonpage.R.id.public_toolbar_title)).getText().toString());
    }

    @Test
    public void menuTypesOpenTheirPages() throws Exception {
        // Each entry is {menu type, expected page class simple name, id}; the class name also
        // becomes the menu name.
        String[][] entries = {{"35", "NewMicroMatrixFragment", "106"}, {"111", "NewMicroMatrixGridFragment", "110"}, {"96", "VisualPhotoListFragment", "109"}, {"77", "TownIndexFragment", "111"},
                {"26", "SubejctFragment", "112"}, {"128", "ShortVideoListFragment", "108"}, {"5", "ShortVideoFragment", "108"}, {"127", "SubMenuFragment", "107"}, {"38", "NewsVisualFragment", "109"}, {"1", "NewsListFragment", "102"}};
        JsonArray sub = new JsonArray();
        // For example {"35","NewMicroMatrixFragment","106"} becomes
        // {"id":"106","name":"NewMicroMatrixFragment","type":"35"}.
        for (String[] e : entries) {
            JsonObject s = new JsonObject();
            s.addProperty("id", e[2]);
            s.addProperty("name", e[1]);
            s.addProperty("type", e[0]);
            sub.add(s);
        }
        JsonObject menu = new JsonObject();
        menu.add("sub", sub);
        menu.add("other", new JsonArray());
        // Swaps the first home menu on the server for this one; this must happen before the
        // navigation fragment is shown, since that fragment loads the menu when it starts.
        server.data.getAsJsonObject("menus").getAsJsonArray("home").set(0, menu);
        Fragment tab = Host.show((Fragment) ARouter.getInstance().build("/news/news_navigation_fragment").navigation());
        ViewPager pager = tab.getView().findViewById(R.id.view_pager);
        // One pager page per submenu entry, so the count equals the number of entries, ten.
        until(() -> pager.getAdapter().getCount() == entries.length);
        for (int i = 0; i < entries.length; i++) {
            Fragment page = ((NewsNavigationAdapter) pager.getAdapter()).getItem(i);
            assertEquals(entries[i][1], page.getClass().getSimpleName());
            // The default passed to getString makes a page with no "name" argument pass as well;
            // one that has it must carry the entry's name.
            assertEquals(entries[i][0].equals("5") ? "ShortVideoFragment" : entries[i][1], page.getArguments().getString("name", entries[i][1]));
            pager.setCurrentItem(i, false);
            // Idling the main looper lets the pager create and attach the fragment for the new
            // current item before it is fetched.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            RecyclerView rv = shown.getView().findViewById(R.id.recyclerView);
            // Pages with no R.id.recyclerView skip the wait; the others must load at least one row
            // from the server.
            if (rv != null) until(() -> rv.getAdapter().getItemCount() > 0);
        }
    }

    @Test
    public void microMatrixPagesDrawTheirBlocksAndOpenThem() throws Exception {
        // Same id and type as the first menu entry above; the first row must be a
        // NewMicromatrixListHolder or the cast fails.
        NewMicromatrixListHolder list = (NewMicromatrixListHolder) rows(page("/news/news_micromatrix_fragment", "106", "35"), 1).findViewHolderForAdapterPosition(0);
        assertEquals("青田号", ((TextView) list.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("微矩阵", ((TextView) list.itemView.findViewById(R.id.tv_title_icon)).getText().toString());
        // bound again to a block of another template, the row shows no label
        list.setData(new com.google.gson.Gson().fromJson("{\"name\":\"推荐号\",\"template_name\":\"推荐\",\"items\":[]}", com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity.BlockBean.class), 0);
        assertEquals("", ((TextView) list.itemView.findViewById(R.id.tv_title_icon)).getText().toString());
        // Rebinding with id "1064" shows that the more button reads the id of the block bound
        // last, not of the first one.
        list.setData(new com.google.gson.Gson().fromJson("{\"id\":\"1064\",\"name\":\"青田号\",\"template_name\":\"微矩阵\",\"items\":[]}", com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity.BlockBean.class), 0);
        Host.click(list.itemView.findViewById(R.id.tv_more));
        assertEquals("1064", next().getStringExtra("id"));
        // The follow button in the first grid row starts an intent whose title extra names the
        // account.
        MatrixGridItemHolder grid = (MatrixGridItemHolder) rows(page("/news/news_micromatrix_grid_fragment", "110", "111"), 1).findViewHolderForAdapterPosition(0);
        Host.click(grid.itemView.findViewById(R.id.focusOn));
        assertEquals("侨报", next().getStringExtra("title"));
        TownsSubscribeHolder towns = (TownsSubscribeHolder) rows(page("/news/news_town_index_fragment", "111", "77"), 1).findViewHolderForAdapterPosition(0);
        RecyclerView tags = towns.itemView.findViewById(R.id.recyclerView);
        // The tag list inside the row is laid out first so that a holder exists at position 1;
        // clicking it opens id "702".
        Host.lay(tags);
        Host.click(tags.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("702", next().getStringExtra("id"));
    }

    @Test
    public void visualPhotosOpenTheTappedAlbum() throws Exception {
        // Both routes get the same id and type and must give the same result: at least two rows,
        // and a tap on the second opens an album.
        for (String path : new String[]{"/news/news_visual_fragment", "/news/visual_photo_content_fragment"}) {
            RecyclerView rv = rows(page(path, "109", "38"), 2);
            Host.click(rv.findViewHolderForAdapterPosition(1).itemView);
            Activity album = Host.start(next());
            until(() -> album.findViewById(R.id.item_pictures) != null);
            // The album shows five pictures, and its toolbar title is the album name.
            assertEquals(5, ((ViewGroup) album.findViewById(R.id.item_pictures)).getChildCount());
            assertEquals("影像乙", ((TextView) album.findViewById(R.id.public_toolbar_title)).getText().toString());
        }
    }

    @Test
    public void shortVideoRowsLikeForSignedInReaders() throws Exception {
        // Two rows are awaited; the first must be a RecommendShortVideoByKaiHuaHolder.
        RecyclerView rv = rows(page("/news/short_video_list_fragment", "108", "128"), 2);
        RecommendShortVideoByKaiHuaHolder row = (RecommendShortVideoByKaiHuaHolder) rv.findViewHolderForAdapterPosition(0);
        TextView like = row.itemView.findViewById(R.id.likeFake);
        Host.click(like);
        // Signed out, a tap only raises a sign-in toast, and nothing is sent to the server.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Host.signIn();
        Host.click(like);
        // Signed in, the count goes from 3 to 4, and the server stores the like under the key
        // "1001/media/10801".
        until(() -> "4".equals(like.getText().toString()));
        assertTrue(server.likes.contains("1001/media/10801"));
        // A fresh copy of the list loads the like from the server, so its first row draws the like
        // label in public_global_color.
        TextView again = rows(page("/news/short_video_list_fragment", "108", "128"), 2).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.likeFake);
        assertEquals(app.getResources().getColor(R.color.public_global_color), again.getCurrentTextColor());
        Host.click(like);
        // A second tap on the first row takes the like back, and the count returns to 3.
        until(() -> "3".equals(like.getText().toString()));
    }

    @Test
    public void newsProviderGivesAColumnList() {
        // The provider route yields a NewsService; GetNewsListActivity returns a Fragment, not an
        // activity.
        NewsService news = (NewsService) ARouter.getInstance().build("/news/service/news_setting").navigation();
        Fragment list = news.GetNewsListActivity("102", "青田");
        assertTrue(list instanceof NewsListFragment);
        // The column id given to the provider comes back as the list's "id" argument.
        assertEquals("102", list.getArguments().getString("id"));
    }

    @Test
    public void hostPagesShowTheirTitleAndPage() throws Exception {
        ARouter.getInstance().build("/news/news_town_index_activity").withString("id", "111").withString("name", "乡镇").withString("type", "77").navigation();
        Intent intent = next();
        // The route starts an activity, so its intent is taken with next() and started through
        // Host.start.
        Activity town = Host.start(intent);
        assertEquals("乡镇", ((TextView) town.findViewById(com.fenmevik.component.commonpage.R.id.public_toolbar_title)).getText().toString());
        RecyclerView rv = town.findViewById(R.id.recyclerView);
        // The town page must settle on exactly one row, the towns block.
        until(() -> rv.getAdapter().getItemCount() == 1);
        // A null type is passed as an extra; the submenu still builds two pages, and the second is
        // titled by the server.
        Fragment sub = page("/news/news_sub_menu_fragment", "107", null);
        ViewPager pager = sub.getView().findViewById(R.id.view_pager);
        until(() -> pager.getAdapter().getCount() == 2);
        assertEquals("体育", pager.getAdapter().getPageTitle(1).toString());
    }
}
