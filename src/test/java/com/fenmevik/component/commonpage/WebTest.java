/*
 * Exercises the web-view pages and fragments under Robolectric: each test opens a page by ARouter
 * path with string extras, idles the main looper, then reads the address the web view loaded
 * through its shadow. Tests cover the plain and comment pages, the privacy variant, the web tab
 * inside MainActivity, login from the page bridge, login-status and callback events, scan results
 * and the file chooser of the ask-policy fragment. After Host.signIn the token token-1001 appears
 * in reloaded addresses. browser() and openedOutside() together check that a scanned code on
 * another host leaves the app as a VIEW intent while the web view keeps its previous address.
 */
package com.fenmevik.component.commonpage;

import static com.veldazo.qingtian.host.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.app.mvp.main.MainActivity;
import com.fenmevik.component.commonpage.mvp.webview.CommonWebViewActivity;
import com.fenmevik.component.commonpage.mvp.webview.CommonWebViewFragment;
import com.fenmevik.component.commonpage.mvp.webview.JsInterface;
import com.fenmevik.component.commonpage.mvp.webview.MyX5WebView;
import com.fenmevik.component.commonpage.mvp.webview.webcamera.WebviewCameraUtil;
import com.skateboard.zxinglib.CaptureActivity;
import com.skateboard.zxinglib.help.Constant;
import com.veldazo.qingtian.host.Host;
import com.veldazo.qingtian.host.PageWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;

import qingtian.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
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

    static String loaded(MyX5WebView web) {
        // Reads Robolectric's record of the last address passed to loadUrl on the platform web
        // view behind the wrapper; it is null if nothing was loaded.
        return shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
    }

    private <T extends Activity> T open(String path, String... extras) throws Exception {
        com.alibaba.android.arouter.facade.Postcard card = ARouter.getInstance().build(path);
        // Extras alternate key and value, so an odd count throws ArrayIndexOutOfBoundsException on
        // the missing value.
        for (int i = 0; i < extras.length; i += 2) card.withString(extras[i], extras[i + 1]);
        @SuppressWarnings("unchecked") T activity = (T) Host.open(card);
        // Idling before returning runs the page's queued main-thread tasks, so callers can assert
        // straight away.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static MyX5WebView web(Activity a) {
        return a.findViewById(R.id.web_view);
    }

    @Test
    public void webPageLoadsItsUrlWithTheAppAgentAndShares() throws Exception {
        CommonWebViewActivity page = open("/common_page/common_page_webview_activity", "id", "7", "url", "http://n.example/7", "title", "青田新闻");
        MyX5WebView web = web(page);
        assertEquals("http://n.example/7", loaded(web));
        // Only the suffix is fixed, so the platform's default agent string may come before it.
        assertTrue(web.getSettings().getUserAgentString().endsWith(" qingtianapp/qingtian-webview-android"));
        View fragmentView = page.getSupportFragmentManager().findFragmentById(R.id.containerId).getView();
        assertEquals("青田新闻", ((TextView) fragmentView.findViewById(R.id.public_toolbar_title)).getText().toString());
        Host.click(fragmentView.findViewById(R.id.public_toolbar_menu));
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("mShareFragment"));
        page.onBackPressed();
        // The destroy script is read through Host's PageWebView shadow rather than through
        // loaded(), which reports only addresses.
        assertEquals("javascript:onpagedestroy()", ((PageWebView) org.robolectric.shadow.api.Shadow.extract(web.getView())).getLastScript());
        assertTrue(page.isFinishing());
    }

    @Test
    public void commentWebPageShowsThePageWithItsCommentBar() throws Exception {
        // The comment page also takes a content extra besides url and title.
        Activity page = open("/common_page/common_page_webview_comment_activity", "url", "http://n.example/c", "title", "评论页", "content", "c");
        assertEquals("http://n.example/c", loaded(web(page)));
        assertEquals("评论页", ((TextView) page.findViewById(R.id.public_toolbar_title)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.do_collect).getVisibility());
        Host.click(page.findViewById(R.id.public_toolbar_menu));
        assertNotNull(((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("mShareFragment"));
        Host.click(page.findViewById(R.id.public_toolbar_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void privacyPagesAreNotShared() throws Exception {
        // Same route as the first test with type PRIVACY; the only check is that the share menu is
        // hidden.
        CommonWebViewActivity page = open("/common_page/common_page_webview_activity", "url", "http://m.app.example/privacy/1.4.9", "title", "隐私政策", "type", "PRIVACY");
        View fragmentView = page.getSupportFragmentManager().findFragmentById(R.id.containerId).getView();
        assertEquals(View.GONE, fragmentView.findViewById(R.id.public_toolbar_menu).getVisibility());
    }

    @Test
    public void beansTabIsTheWebFragmentInItsMode() throws Exception {
        // setup() takes MainActivity through its whole start-up, so the pager and its adapter
        // exist.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(com.veldazo.qingtian.R.id.view_pager);
        // The test later reads this same object's view, so it relies on getItem returning the
        // instance the pager shows, not a fresh one.
        Fragment beans = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        assertTrue(beans instanceof CommonWebViewFragment);
        // Passing false skips smooth scrolling; the idle after it lets the tab's fragment create
        // its view.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        MyX5WebView web = beans.getView().findViewById(R.id.web_view);
        assertEquals("http://beans.example/app/", loaded(web));
        assertEquals(View.GONE, beans.getView().findViewById(R.id.public_toolbar).getVisibility());
        Host.signIn();
        new JsInterface(main, web).scanQRCode();
        shadowOf(Looper.getMainLooper()).idle();
        // Hands the scanner intent back with RESULT_OK and the scanned address under
        // CaptureActivity.KEY_DATA, as the scanner would.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.KEY_DATA, "http://beans.example/b"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://beans.example/b?token=token-1001", loaded(web));
        // a code on a foreign host opens outside the app, without the session
        browser();
        new JsInterface(main, web).scanQRCode();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.KEY_DATA, "http://scan.example/b"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://beans.example/b?token=token-1001", loaded(web));
        // The web view keeps the earlier address, and the foreign code leaves as a VIEW intent
        // whose address carries no token.
        assertEquals("http://scan.example/b", openedOutside());
    }

    /** A browser on the device, for addresses the app opens outside. */
    private void browser() {
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = info.activityInfo.name = "browser";
        // Registers an activity only for VIEW intents on these two exact addresses, so the shadow
        // package manager resolves them; both the package and the activity are named browser.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://scan.example/b")), info);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://scan.example/s?a=1")), info);
    }

    private String openedOutside() {
        Intent outside = shadowOf(app).getNextStartedActivity();
        while (outside != null && !Intent.ACTION_VIEW.equals(outside.getAction())) outside = shadowOf(app).getNextStartedActivity();
        return outside == null ? null : outside.getDataString();
    }

    @Test
    public void pageEventsReloadAndAnswerThePage() throws Exception {
        // A page on another host is opened first, so the test can show that the login-status event
        // leaves it alone.
        MyX5WebView foreign = web(open("/common_page/common_page_webview_activity", "url", "http://n.example/8", "title", "t"));
        CommonWebViewActivity page = open("/common_page/common_page_webview_activity", "url", "http://media-cloud.example/8", "title", "t");
        MyX5WebView web = web(page);
        Host.signIn();
        // Subscribers are matched by the tag string; the plain Object carries no data.
        EventBus.getDefault().post(new Object(), "event_refresh_login_status");
        shadowOf(Looper.getMainLooper()).idle();
        // The media-cloud page reloads with stemFrom=Android and the token twice, as token and
        // sessionId, while the n.example page keeps its address.
        assertEquals("http://media-cloud.example/8?stemFrom=Android&token=token-1001&sessionId=token-1001", loaded(web));
        assertEquals("http://n.example/8", loaded(foreign));
        page.onActivityResult(Constant.SCAN_RESULT_CODE, Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.KEY_DATA, "http://media-cloud.example/s?a=1"));
        shadowOf(Looper.getMainLooper()).idle();
        // This scanned address already has ?a=1, so the token joins with & instead of starting a
        // query as in the beans test.
        assertEquals("http://media-cloud.example/s?a=1&token=token-1001", loaded(web));
        browser();
        page.onActivityResult(Constant.SCAN_RESULT_CODE, Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.KEY_DATA, "http://scan.example/s?a=1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://media-cloud.example/s?a=1&token=token-1001", loaded(web));
        assertEquals("http://scan.example/s?a=1", openedOutside());
        EventBus.getDefault().post("ok-42", "EVENT_WEXIN_CALLBACK");
        shadowOf(Looper.getMainLooper()).idle();
        // The string posted under EVENT_WEXIN_CALLBACK is quoted into a WXResult call, read back
        // as the shadow's last evaluated script.
        assertEquals("javascript:WXResult(\"ok-42\")", shadowOf((android.webkit.WebView) web.getView()).getLastEvaluatedJavascript());
    }

    @Test
    public void signedOutPageLoginOpensTheLoginPageForItsResult() throws Exception {
        CommonWebViewActivity page = open("/common_page/common_page_webview_activity", "url", "http://shop.example/p", "title", "商城");
        // With no sign-in in this test, appLogin has to start the login page for a result.
        new JsInterface(page, web(page)).appLogin();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("com.fenmevik.component.mine.mvp.login.LoginActivity", login.intent.getComponent().getClassName());
        // The support library packs a fragment's index above the low 16 bits of request codes it
        // starts, so masking with 0xffff recovers 1001 either way.
        assertEquals(1001, login.requestCode & 0xffff);
    }

    @Test
    public void signedInPageLoginAsksTheShopAuthorisationThenReloads() throws Exception {
        Host.signIn();
        CommonWebViewActivity page = open("/common_page/common_page_webview_activity", "url", "http://shop.example/p", "title", "商城");
        MyX5WebView web = web(page);
        new JsInterface(page, web).appLogin();
        // The authorisation dialog comes up later, so the test waits for a showing AlertDialog
        // before pressing its positive button.
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Accepting reloads the shop address with sessionid set to the token; this address had no
        // query before.
        assertEquals("http://shop.example/p?sessionid=token-1001", loaded(web));
    }

    @Test
    public void bridgeAnswersTokenLocationAndOpensTheScanner() throws Exception {
        Host.signIn();
        CommonWebViewActivity page = open("/common_page/common_page_webview_activity", "url", "http://n.example/9", "title", "t");
        // The third constructor argument is what getSource returns.
        JsInterface js = new JsInterface(page, web(page), "GovAffairHolder");
        assertEquals("token-1001", js.getToken());
        assertEquals("GovAffairHolder", js.getSource());
        js.scanQRCode();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CaptureActivity.class.getName(), shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void askPolicyColumnLinksOpenSignedOutOrWithAToken() throws Exception {
        Activity ask = open("/common_page/common_page_ask_policy_activity", "url", "http://ask.example/q?x=1", "title", "问政");
        // Signed out, the ask page still appends stemFrom, token and sessionid after x=1, with the
        // last two left empty.
        assertEquals("http://ask.example/q?x=1&stemFrom=Android&token=&sessionid=", loaded(web(ask)));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // This fragment gets only an id, and its address comes from the server's column data,
        // hence the wait below.
        Fragment column = (Fragment) ARouter.getInstance().build("/common_page/common_page_ask_policy_fragment").withString("id", "401").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, column).commitNow();
        // A signed-out column carries authorize_token=logout instead of a token.
        until(() -> "http://ask.example/wz/index.html?stemFrom=Android&authorize_token=logout".equals(loaded(column.getView().findViewById(R.id.web_view))));
        Host.signIn();
        // Setting column 402's link_url before the fragment is built fixes the address it loads,
        // which already holds ?a=1.
        server.data.getAsJsonObject("columns").getAsJsonObject("402").addProperty("link_url", "http://service.example/ms/index.html?a=1");
        Fragment signed = (Fragment) ARouter.getInstance().build("/common_page/common_page_ask_policy_fragment").withString("id", "402").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, signed).commitNow();
        // Only the prefix through auth-1001- is fixed; String.valueOf turns a not-yet-loaded null
        // into "null", so startsWith cannot throw.
        until(() -> String.valueOf(loaded(signed.getView().findViewById(R.id.web_view))).startsWith("http://service.example/ms/index.html?a=1&stemFrom=Android&authorize_token=auth-1001-"));
    }

    @Test
    public void askPolicyPageHandsTheSessionOnlyToItsOwnPage() throws Exception {
        // shown to the reader by the pager before its views exist
        ((Fragment) ARouter.getInstance().build("/common_page/common_page_ask_policy_fragment").withString("url", "http://ask.example/q").navigation()).setUserVisibleHint(true);
        // The route call starts the intent that Host.next() then hands to buildActivity, so the
        // page is built from the extras given here.
        ARouter.getInstance().build("/common_page/common_page_ask_policy_activity").withString("url", "http://ask.example/q?x=1").withString("title", "问政").navigation();
        org.robolectric.android.controller.ActivityController<com.fenmevik.component.commonpage.mvp.webview.AskPolityActivity> ask =
                Robolectric.buildActivity(com.fenmevik.component.commonpage.mvp.webview.AskPolityActivity.class, Host.next()).setup();
        MyX5WebView web = web(ask.get());
        // Moving the view off the page's own address is what the next two checks depend on.
        web.loadUrl("http://n.example/away");
        Host.signIn();
        EventBus.getDefault().post(new Object(), "event_refresh_login_status");
        shadowOf(Looper.getMainLooper()).idle();
        // While the view shows another address, the login-status event does not reload it.
        assertEquals("http://n.example/away", loaded(web));
        // A pause and resume brings back the page's own address, now with the token and sessionid
        // after x=1.
        ask.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://ask.example/q?x=1&stemFrom=Android&token=token-1001&sessionid=token-1001", loaded(web));
        // a scanned code on a foreign host opens outside, without the session
        browser();
        ask.get().onActivityResult(Constant.SCAN_RESULT_CODE, Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.KEY_DATA, "http://scan.example/b"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://scan.example/b", openedOutside());
    }

    @Test
    public void fileChooserGetsThePickedFile() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment ask = (Fragment) ARouter.getInstance().build("/common_page/common_page_ask_policy_fragment").withString("url", "http://ask.example/up").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ask).commitNow();
        Uri[][] got = new Uri[1][];
        ((com.fenmevik.component.commonpage.mvp.webview.webcamera.MyWebChomeClient.OpenFileChooserCallBack) ask).openFileChooserCallBackAndroid5(null, value -> got[0] = value, null);
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the options dialog leads to an ACTION_GET_CONTENT pick, as the next assertion
        // checks.
        options.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Feeding REQUEST_PICK straight to the fragment returns the picked content Uri as the
        // first array element.
        ask.onActivityResult(WebviewCameraUtil.REQUEST_PICK, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertEquals(Uri.parse("content://media/1"), got[0][0]);
    }
}
