/*
 * Shows a web page inside a lazily loaded fragment. setupFragmentComponent fills the argument
 * fields, initData sets up the toolbar and status bar from those flags, and lazyLoadData loads url
 * with three JavaScript bridges and user-agent additions attached. Event-bus subscribers reload or
 * redirect the page on login changes and scan results, and pass a received code to the page's
 * WXResult function. Lifecycle and visibility changes reach the page as onpageshow, onpagehide and
 * onpagedestroy script calls. appLogin either starts the login activity with request code 1001 or
 * runs an authorization check that may reload the current page with a session id.
 */
package com.fenmevik.component.commonpage.mvp.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.R2;
import com.fenmevik.component.commonpage.base.web.AppLoginInterface;
import com.fenmevik.component.commonpage.mvp.webview.entity.StoreAutBean;
import com.fenmevik.component.commonpage.request.CommonPageService;
import com.fenmevik.component.commonpage.share.ShareUtils;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonres.dialog.SYDialogUtil;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.commonsdk.utils.ApiUtil;
import com.fenmevik.component.commonsdk.utils.UrlUtil;
import com.fenmevik.component.commonsdk.utils.Utils;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.commonsdk.utils.statusbar.StatusBarHeightView;
import com.fenmevik.component.commonservice.commonpage.LinkNewsViews;
import com.fenmevik.component.commonservice.point.PointBehavior;
import com.fenmevik.component.commonservice.point.PointService;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.smtt.sdk.ValueCallback;

import org.simple.eventbus.Subscriber;

/**
 * Opened through this route path; arguments must use the keys read during injection.
 */
@Route(path = "/common_page/common_page_webview_fragment")
public class CommonWebViewFragment extends BaseLazyLoadFragment implements AppLoginInterface {

    /**
     * updateUserStatus rewrites this in place, so after a login change it holds the address with
     * session parameters, and later reloads and shares use that form.
     */
    @Autowired(name = "url", required = true)
    String url;
    @Autowired(name = "title", required = true)
    String title;

    @Autowired(name = "content", required = true)
    String content;
    @Autowired(name = "/common_page/service/news_views")
    LinkNewsViews linkNewsViews;
    @Autowired(name = "id")
    String id;
    @Autowired(name = "type")
    String type;
    @Autowired(name = "userAgent")
    String userAgent;

    @Autowired(name = "source")
    String source;

    @Autowired(name = "unhide")
    boolean unHide;

    @Autowired(name = "menu_text")
    String menuText;

    /**
     * A true value makes initData show the toolbar and false hides it.
     */
    @Autowired(name = "statusInvisible")
    boolean statusInvisible;
    @Autowired(name = "qingdouzi_mode")
    boolean qingdouziMode;
    /**
     * Resolved by route path and may be null, which is why loadWebview checks it before each
     * tracking call.
     */
    @Autowired(name = "/mine/PointServiceSetting")
    PointService pointService;
    /**
     * Controls the status bar spacer in initData: true shows it, false removes it.
     */
    @Autowired(name = "statusvisible")
    boolean statusVisible;

    @BindView(R2.id.web_view)
    public MyX5WebView webView;
    @BindView(R2.id.public_toolbar_title)
    TextView publicToolbarTitle;
    @BindView(R2.id.public_toolbar_back)
    RelativeLayout publicToolbarBack;
    @BindView(R2.id.public_toolbar_menu)
    RelativeLayout publicToolbarMenu;
    @BindView(R2.id.public_toolbar_close)
    RelativeLayout publicToolbarClose;
    @BindView(R2.id.public_toolbar)
    Toolbar toolbar;
    @BindView(R2.id.public_toolbar_menu_textId)
    TextView menu;
    @BindView(R2.id.public_toolbar_action)
    AppCompatImageView ivMenu;
    @BindView(R2.id.status_bar)
    StatusBarHeightView statusBar;
    /**
     * Compared against type in initData; a match hides the menu button, and with it sharing.
     */
    public static String privacy = "PRIVACY";

    /**
     * Retrofit service used here only for the authorization query in onLoginSuccessedForHaoyigou.
     */
    CommonPageService service;


    /**
     * Loading happens here rather than in initData, so the page starts only when the base class
     * triggers lazy loading.
     */
    @Override
    public void lazyLoadData() {
        loadWebview();
    }

    /**
     * Pages on other hosts are left untouched, so session values are appended only to own-host
     * URLs. The token and sessionId parameters both carry the same session id. The rewritten url
     * is kept in the field, so later reloads and shares include it.
     */
    @Subscriber(tag =  "event_refresh_login_status")
    public void updateUserStatus(Object data) {
        if (!UrlUtil.isOwnHost(url)) return;
        url = UrlUtil.setQueryParam(url, "stemFrom", "Android");
        url = UrlUtil.setQueryParam(url, "token", UserConfigUtil.getSessionId());
        url = UrlUtil.setQueryParam(url, "sessionId", UserConfigUtil.getSessionId());
        webView.loadUrl(url);
    }

    /**
     * The null checks cover hint changes that arrive while the views are not bound.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        if(!isVisibleToUser){
            if(webView!=null)
                webView.loadUrl("javascript:onpagehide()");
        }else{
            if(webView!=null)
                webView.loadUrl("javascript:onpageshow()");
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Passes the code's string form to the page as a quoted argument, e.g. a code of abc runs
     * javascript:WXResult("abc"); the returned value is ignored.
     */
    @Subscriber(tag = "EVENT_WEXIN_CALLBACK")
    public void onSubscribe(Object code) {
        String wxCode = code.toString();
        webView.evaluateJavascript("javascript:WXResult(" + '"' + wxCode + '"' + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });

    }

    /**
     * The parameter shadows the url field, so the field is not updated here. Own-host addresses
     * load in this web view; any other host goes to UrlUtil.openOutside and leaves the current
     * page as it is.
     */
    @Subscriber(tag = "event_show_webview")
    public void loadScanResult(String url) {
        if (!UrlUtil.isOwnHost(url)) {
            UrlUtil.openOutside(getActivity(), url);
            return;
        }
        webView.loadUrl(url);
    }

    /**
     * Cookies are cleared first when the user is logged out, before any page loads. The three
     * bridge objects are exposed to scripts under the names AndroidJsInterface, android and
     * androidJs, so pages must call them by exactly those names.
     */
    private void loadWebview() {
        if (!UserInfoContainer.isIsLogin()) {
            webView.removeCookie();
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.addJavascriptInterface(new JsInterface(getActivity(), webView, source), "AndroidJsInterface");
        webView.addJavascriptInterface(new JsNavInterface(getActivity(), webView), "android");
        webView.addJavascriptInterface(new JsPhotoInterface(getActivity(), webView), "androidJs");

        // The suffix is appended only when it is not already present, so repeated loads do not
        // grow the string. No separator is inserted: a base of UA plus X gives UAX.
        if (!TextUtils.isEmpty(userAgent) && !webView.getSettings().getUserAgentString().contains(userAgent)) {
            webView.getSettings().setUserAgent(webView.getSettings().getUserAgentString() + userAgent);
        }

        //默认的青天app user-agent
        if (!webView.getSettings().getUserAgentString().contains("qingtianapp/")) {
            // The contains check stops this suffix from being added twice.
            webView.getSettings().setUserAgent(webView.getSettings().getUserAgentString() + " qingtianapp/qingtian-webview-android");
        }
        Log.i("张三", "url=" + url);
        webView.loadUrl(url);

        // One tracking call per load, keyed by id. The two listed types count as ReadPaper; every
        // other type, including null, counts as ReadNews.
        if (TextUtils.equals(type, "BLOCK33") || TextUtils.equals(type, "BLOCK70")) {
            if (pointService != null) {
                pointService.track(PointBehavior.ReadPaper, id);
            }
        } else {
            if (pointService != null) {
                pointService.track(PointBehavior.ReadNews, id);
            }
        }

        // Touches near the screen edges are left to the parent, others stay in the web view
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    Rect frame = new Rect();
                    getActivity().getWindowManager().getDefaultDisplay().getRectSize(frame);
                    Log.v("---xyz", event.getX() + "XYZ");
                    // Uses a 20-pixel margin at each side. On a display 1080 wide, a press at x=10
                    // or x=1065 lets the parent intercept the gesture, while x=500 keeps it in the
                    // web view. Returning false leaves the event to the web view's own handling.
                    if (event.getX() > 20 && event.getX() < (frame.right - 20)) {
                        webView.requestDisallowInterceptTouchEvent(true);
                    } else {
                        webView.requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.commonpage_fragment_webview;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Fills the annotated argument and service fields before the Retrofit service is obtained
        // from the app component.
        ARouter.getInstance().inject(this);
        service = ArmsUtils.obtainAppComponentFromContext(getActivity())
                .repositoryManager()
                .obtainRetrofitService(CommonPageService.class);
    }

    /**
     * In qingdouziMode it shows the status bar, hides the toolbar and returns early, so shareUtils
     * and the menu setup below are skipped in that mode.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        publicToolbarTitle.setText(title);
        if (qingdouziMode) {
            statusBar.setVisibility(View.VISIBLE);

            toolbar.setVisibility(View.GONE);
            return;
        }
        if (statusVisible) {
            statusBar.setVisibility(View.VISIBLE);
        } else {
            statusBar.setVisibility(View.GONE);
        }
        if (statusInvisible) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(title)) {
            publicToolbarMenu.setVisibility(View.VISIBLE);
        }
        // shareUtils is built from the activity that hosts webView; the menu click uses it to
        // share.
        shareUtils = new ShareUtils(mContext, Utils.getActivity(webView).getSupportFragmentManager());

        publicToolbarClose.setVisibility(View.VISIBLE);
        // An empty menuText or the literal ... shows the more icon with no text; any other value
        // becomes the menu label with its background cleared.
        if (TextUtils.isEmpty(menuText)) {
            publicToolbarMenu.setVisibility(View.VISIBLE);
            menu.setText("");
            menu.setBackgroundResource(R.drawable.public_ic_more);
        } else {
            if (TextUtils.equals(menuText, "...")) {
                publicToolbarMenu.setVisibility(View.VISIBLE);
                menu.setText("");
                menu.setBackgroundResource(R.drawable.public_ic_more);
            } else {
                publicToolbarMenu.setVisibility(View.VISIBLE);
                menu.setText("" + menuText);
                menu.setBackground(null);
            }
        }
        // Privacy and agreement pages are not shared.
        if (TextUtils.equals(type, privacy)) {
            publicToolbarMenu.setVisibility(View.GONE);
        }
    }

    /**
     * The menu shares only while it shows the more icon; the share text is title, a colon, then
     * url, e.g. T and U give T:U. Back walks the web history first and leaves the activity only
     * when there is none. Close always leaves through onBackPressed.
     */
    @OnClick({R2.id.public_toolbar_back, R2.id.public_toolbar_menu, R2.id.public_toolbar_close})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.public_toolbar_menu) {
            if (TextUtils.equals(menuText, "...") || TextUtils.isEmpty(menuText)) {
                shareUtils.doShare(PointBehavior.Share, id, url, title + ":" + url, null, null, title);
            } else if (TextUtils.equals(menuText, "收货地址")) {


            }
        } else if (view.getId() == R.id.public_toolbar_close) {
            getActivity().onBackPressed();
        } else if (view.getId() == R.id.public_toolbar_back) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                getActivity().onBackPressed();
            }
        }
    }


    /**
     * Reloads the page currently shown, not the url field, with sessionid added through
     * ApiUtil.addParamToUrl.
     */
    private void loadUrlBySession() {
        String url = ApiUtil.addParamToUrl(webView.getUrl()
                , "sessionid=" + UserConfigUtil.getSessionId());
        android.util.Log.d(TAG, "loadUrlBySession");
        webView.loadUrl(url);
    }

    /**
     * Returns at once when the user is not logged in. An authorized result reloads the page with
     * the session. Otherwise a dialog appears: its first button reloads and its second does
     * nothing. A failed query is ignored.
     */
    private void onLoginSuccessedForHaoyigou() {
        if (!UserInfoContainer.isIsLogin()) {
            return;
        }
        HaoyigouServiceImp.getHaoyigouAuthorInfo(service, new HaoyigouServiceImp.OnHaoyigouAuthorCallback() {
            @Override
            public void isAuthorized(StoreAutBean bean) {
                //授权成功后再次加载
                loadUrlBySession();
            }

            @Override
            public void notAuthorized(StoreAutBean bean) {
                SYDialogUtil.getHaoyigouAuthorizeDialog(getActivity(), new SYDialogUtil.OnButtonClickCallback() {
                            @Override
                            public boolean onButtonClicked(View v) {
                                loadUrlBySession();
                                return false;
                            }
                        }, new SYDialogUtil.OnButtonClickCallback() {
                            @Override
                            public boolean onButtonClicked(View v) {
                                return false;
                            }
                        }
                ).show();
            }

            @Override
            public void getAuthorizeFail(Throwable t) {
            }
        });

    }

    /**
     * Logged-in users go straight to the authorization check. For everyone else, LogisticsCenter
     * resolves the login route's destination class so it can be started for a result with code
     * 1001.
     */
    @Override
    public void appLogin() {
        if (UserInfoContainer.isIsLogin()) {
            onLoginSuccessedForHaoyigou();
            return;
        }

        Postcard postcard = ARouter.getInstance().build("/mine/login_activity");
        LogisticsCenter.completion(postcard);
        Class destination = postcard.getDestination();
        startActivityForResult(new Intent(getContext(), destination), 1001);
    }

    private ShareUtils shareUtils;
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == 1001) {
            onLoginSuccessedForHaoyigou();
        }
    }

    /**
     * The page hook runs before the super call, while the web view is still held.
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.loadUrl("javascript:onpagedestroy()");
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.loadUrl("javascript:onpagehide()");
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.loadUrl("javascript:onpageshow()");
        }
        super.onResume();
    }

}
