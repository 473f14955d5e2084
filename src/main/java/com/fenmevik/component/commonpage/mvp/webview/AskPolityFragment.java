/*
 * Shows a web page in a web view. The page comes either from a URL passed in the arguments or from
 * a link returned by a news-list request for a tab id, and the fragment keeps that page in step
 * with the user's session. The first load runs from lazyLoadData. Later loads run from
 * startRequest whenever the fragment resumes while visible or becomes visible, and tabId takes
 * precedence over url there. Event-bus subscribers reload the page after a login change, pass the
 * EVENT_WEXIN_CALLBACK payload to page script, and load scanned links. File-chooser requests go to
 * the camera helper, and page-started logins come back through onActivityResult.
 */
package com.fenmevik.component.commonpage.mvp.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import butterknife.BindView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.R2;
import com.fenmevik.component.commonpage.base.web.AppLoginInterface;
import com.fenmevik.component.commonpage.mvp.webview.entity.AuthorizeTokenBean;
import com.fenmevik.component.commonpage.mvp.webview.entity.NewsListEntity;
import com.fenmevik.component.commonpage.mvp.webview.entity.StoreAutBean;
import com.fenmevik.component.commonpage.mvp.webview.webcamera.MyWebChomeClient;
import com.fenmevik.component.commonpage.mvp.webview.webcamera.WebviewCameraUtil;
import com.fenmevik.component.commonpage.request.CommonPageService;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonres.dialog.SYDialogUtil;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.commonsdk.utils.ApiUtil;
import com.fenmevik.component.commonsdk.utils.UrlUtil;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.commonsdk.utils.statusbar.StatusBarHeightView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lzy.widget.HeaderScrollHelper;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.Subscriber;

@Route(path = "/common_page/common_page_ask_policy_fragment", name = "网络问政页面")
public class AskPolityFragment extends BaseLazyLoadFragment implements MyWebChomeClient.OpenFileChooserCallBack,
        HeaderScrollHelper.ScrollableContainer, AppLoginInterface {

    @Override
    public boolean useEventBus() {
        return true;
    }

    @BindView(R2.id.loading_view)
    LoadingLayout loadingView;

    @BindView(R2.id.web_view)
    MyX5WebView webView;

    @BindView(R2.id.status_bar)
    StatusBarHeightView statusBar;

    /**
     * Read in initData to show or hide the status-bar spacer. It is false when the "statusvisible"
     * argument is absent.
     */
    @Autowired(name = "statusvisible")
    boolean statusVisible;

    /**
     * When non-empty, startRequest gets the page link from the news list instead of loading url.
     */
    @Autowired(name = "id")
    String tabId;

    /**
     * Rewritten in place with the stemFrom, token and sessionid parameters whenever it is loaded,
     * so later reloads start from the rewritten value.
     */
    @Autowired(name = "url")
    String url;

    @Autowired(name = "type")
    String type;

    @Autowired(name = "title")
    String title;

    /**
     * Set in setupFragmentComponent. requestIndexData does nothing while it is null.
     */
    CommonPageService service;

    /**
     * Created in initData. Its camera flag lets startRequest skip the reload that follows a return
     * from the camera.
     */
    WebviewCameraUtil webviewCameraUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.commonpage_fragment_ask_plicy;
    }

    /**
     * An empty url means the page link must come from the tab's news list. Otherwise the given url
     * is tagged with session parameters and loaded directly.
     */
    @Override
    public void lazyLoadData() {

        loadingView.showLoading();

        if (TextUtils.isEmpty(url)) {
            requestIndexData();
        } else {

            // The marker is appended only when it is absent, so repeated loads don't stack it.
            if (!webView.getSettings().getUserAgentString().contains(" newblue useragent")) {
                webView.getSettings().setUserAgent(webView.getSettings().getUserAgentString() + " newblue useragent");
            }

            // Keeps the address exactly as it was passed in, before the session parameters are
            // added.
            initUrl = url;

            // Each call sets one query parameter. The session id is sent under both the token and
            // sessionid names.
            url = UrlUtil.setQueryParam(url, "stemFrom", "Android");
            url = UrlUtil.setQueryParam(url, "token", UserConfigUtil.getSessionId());
            url = UrlUtil.setQueryParam(url, "sessionid", UserConfigUtil.getSessionId());
            webView.loadUrl(url);
            loadingView.showContent();
        }

    }
    /**
     * Pages on other hosts are left as they are, so the session is not added to their URLs. The
     * current page reloads with the new session, and the same id is then passed to the page's
     * javacalljswith function.
     */
    @Subscriber(tag = "event_refresh_login_status")
    public void updateUserStatus(Object b) {
        if (!UrlUtil.isOwnHost(webView.getUrl())) return;
        url = webView.getUrl();
        url = UrlUtil.setQueryParam(url, "stemFrom", "Android");
        url = UrlUtil.setQueryParam(url, "token", UserConfigUtil.getSessionId());
        url = UrlUtil.setQueryParam(url, "sessionid", UserConfigUtil.getSessionId());
        webView.loadUrl(url);
        webView.loadUrl("javascript:javacalljswith('" + UserConfigUtil.getSessionId() + "')");
    }


    @Subscriber(tag = "EVENT_WEXIN_CALLBACK")
    public void onSubscribe(Object o) {

        // The payload is placed between double quotes as the argument of the page's WXResult
        // function, and the value the script returns is discarded.
        String wxCode = o.toString();

        webView.evaluateJavascript("javascript:WXResult(\"" + wxCode + "\")",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
    }

    @Subscriber(tag = "event_show_webview")
    public void loadScanResult(String str) {
        // Links on other hosts go to UrlUtil.openOutside and are not loaded in this web view.
        if (!UrlUtil.isOwnHost(str)) {
            UrlUtil.openOutside(getActivity(), str);
            return;
        }
        webView.loadUrl(str);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @Autowired fields from the arguments bundle. Until this runs, tabId, url and
        // title read null and statusVisible reads false.
        ARouter.getInstance().inject(this);
    }

    /**
     * Fetches page 1 of the news list for tabId, retrying twice with a delay, and handles the
     * result on the main thread.
     */
    private void requestIndexData() {
        if (service == null) {
            return;
        }

        service.getNewsList(tabId, 1)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<NewsListEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<NewsListEntity> response) {

                        // A failed response or empty data shows the error view, and its retry
                        // button calls startRequest again.
                        if (!response.isSuccess() || response.getData() == null) {
                            loadingView.showError();
                            return;
                        }

                        loadingView.showContent();

                        NewsListEntity entity = response.getData();
                        // The page reaches these bridges under the names AndroidJsInterface,
                        // android and androidJs.
                        webView.addJavascriptInterface(new JsInterface(getActivity(), webView, ""), "AndroidJsInterface");
                        webView.addJavascriptInterface(new JsNavInterface(getActivity(), webView), "android");
                        webView.addJavascriptInterface(new JsPhotoInterface(getActivity(), webView), "androidJs");

                        // The type 23 branch below replaces the whole user agent with just
                        // newblue, which discards this marker.
                        if (!webView.getSettings().getUserAgentString().contains(" newblue")) {
                            webView.getSettings().setUserAgent(webView.getSettings().getUserAgentString() + " newblue");
                        }

                        // Type 23 loads the link logged out. Type 34 loads it with a fresh
                        // authorize token when logged in, and otherwise clears web data and loads
                        // it logged out. Any other type shows the content view and loads nothing.
                        if (entity.getType() == 23) {
                            loadingView.showContent();

                            webView.getSettings().setUserAgent("newblue");

                            String loadUrl;
                            // For example, link a?x=1 becomes
                            // a?x=1&stemFrom=Android&authorize_token=logout, and link a becomes
                            // a?stemFrom=Android&authorize_token=logout.
                            if (entity.getLink_url().contains("?")) {
                                loadUrl =  entity.getLink_url() + "&stemFrom=Android&authorize_token=logout";
                            } else {
                                loadUrl =entity.getLink_url() +  "?stemFrom=Android&authorize_token=logout";
                            }

                            webView.loadUrl(loadUrl);

                        } else if (entity.getType() == 34) {

                            webView.getSettings().setJavaScriptEnabled(true);

                            if (UserInfoContainer.isIsLogin()) {

                                AppComponent applicationComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
                                service = applicationComponent.repositoryManager().obtainRetrofitService(CommonPageService.class);
                                // The token request retries three times with a delay. A
                                // non-success response loads nothing, and a failure shows the
                                // error view.
                                service.authorizeToken()
                                        .subscribeOn(Schedulers.io())
                                        .retryWhen(new RetryWithDelay(3, 2))
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new BaseObserver<BaseEntity<AuthorizeTokenBean>>() {
                                            @Override
                                            public void onSuccess(BaseEntity<AuthorizeTokenBean> response) {

                                                if (response.isSuccess()) {
                                                    loadingView.showContent();
                                                    AuthorizeTokenBean bean = response.getData();
                                                    // With link a and token T, this gives
                                                    // a?stemFrom=Android&authorize_token=T.
                                                    String loadUrl = entity.getLink_url() + (entity.getLink_url().contains("?") ? "&" : "?") + "stemFrom=Android&authorize_token=" + bean.getAuthorize_token();
                                                    webView.loadUrl(loadUrl);
                                                }
                                            }

                                            @Override
                                            public void onFail(Throwable e) {
                                                loadingView.showError();
                                            }
                                        });
                            } else {

                                //清除cookie
                                webView.clearCache(true);
                                webView.clearHistory();
                                webView.clearFormData();

                                // Cookies are removed before the logged-out load so the page
                                // receives none left from an earlier session. Any failure is only
                                // printed.
                                try {
                                    CookieSyncManager.createInstance(mContext);
                                    CookieManager cookieManager = CookieManager.getInstance();
                                    cookieManager.removeSessionCookie();
                                    cookieManager.removeAllCookie();
                                    // Below API 21 the cookie store is written through
                                    // CookieSyncManager. From 21 on, CookieManager.flush does the
                                    // same.
                                    if (Build.VERSION.SDK_INT < 21) {
                                        CookieSyncManager.getInstance().sync();
                                    } else {
                                        CookieManager.getInstance().flush();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                loadingView.showContent();
                                String loadUrl;
                                if (entity.getLink_url().contains("?")) {
                                    loadUrl =  entity.getLink_url() + "&stemFrom=Android&authorize_token=logout&token=logout";
                                } else {
                                    loadUrl =entity.getLink_url() +  "?stemFrom=Android&authorize_token=logout&token=logout";
                                }

                                webView.loadUrl(loadUrl);
                            }

                        }


                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Reached after the retries run out, and shows the error view.
                        loadingView.showError();
                    }
                });

    }

    /**
     * Makes no network request. It adds the session parameters, loads the page, then passes the
     * session id to javacalljswith.
     */
    private void requestAuthorizeToken(String url) {

        url = UrlUtil.setQueryParam(url, "stemFrom", "Android");
        url = UrlUtil.setQueryParam(url, "token", UserConfigUtil.getSessionId());
        // The parameter shadows the field, so this chained assignment is what writes the final
        // address back to this.url.
        url = this.url = UrlUtil.setQueryParam(url, "sessionid", UserConfigUtil.getSessionId());
        webView.loadUrl(url);
        webView.loadUrl("javascript:javacalljswith('" + UserConfigUtil.getSessionId() + "')");
    }

    /**
     * Assigned only in lazyLoadData.
     */
    String initUrl;
    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume while this is the visible page, for example after returning from
        // another activity.
        if (getUserVisibleHint()) {
            startRequest();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // webView is null before the views are bound, so an early call only records the hint. For
        // logged-out users, cookies are removed before the reload.
        if (isVisibleToUser && webView != null) {
            if (!UserInfoContainer.isIsLogin()) {
                webView.removeCookie();
            }
            startRequest();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        AppComponent applicationComponent = ArmsUtils.obtainAppComponentFromContext(getActivity());
        service = applicationComponent.repositoryManager().obtainRetrofitService(CommonPageService.class);
    }

    public void startRequest() {
        // This check must come first. A return from the camera keeps the current page, and
        // clearing the flag lets the next resume reload normally.
        if(webviewCameraUtil != null && webviewCameraUtil.isCameraOpera()){//如果是拨照相操作，则不需要重新加载数据
            webviewCameraUtil.setCameraOpera(false);
            return;
        }
        // tabId wins over url. If both are empty, nothing loads.
        if (!TextUtils.isEmpty(tabId)) {
            requestIndexData();
        } else if (!TextUtils.isEmpty(url)) {
            requestAuthorizeToken(url);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Sets up the status spacer, the retry action, cookies, the script bridge and the chooser
        // client. webviewCameraUtil exists only after this runs.
        if (statusVisible) {
            statusBar.setVisibility(View.VISIBLE);
        } else {
            statusBar.setVisibility(View.GONE);
        }

        loadingView.setOnRetryClickListener(v -> {
            loadingView.showLoading();
            startRequest();
        });

        if (!UserInfoContainer.isIsLogin()) {
            webView.removeCookie();
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsInterface(getActivity(), webView), "AndroidJsInterface");

        webviewCameraUtil = new WebviewCameraUtil(this);
        // Passing this fragment lets the chrome client reach the chooser callbacks below. The
        // client is also given the web view's title, progress and image views.
        webView.setWebChromeClient(new MyWebChomeClient(this,webView.getTvTitle(),webView.getProgressBar(),webView.getImageView()));
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadFile, String acceptType) {
        // Older chooser callback with a single URI. The helper keeps it and shows its options, and
        // the helper's result returns through onActivityResult.
        if(webviewCameraUtil != null){
            webviewCameraUtil.setmUploadMsg(uploadFile);
            webviewCameraUtil.showOptions();
        }
    }

    @Override
    public boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Chooser callback that takes a URI array. It returns true in every case.
        if(webviewCameraUtil != null){
            webviewCameraUtil.setmUploadMsgForAndroid5(filePathCallback);
            webviewCameraUtil.showOptions();
        }
        return true;
    }


    //session灌到url上
    private void loadUrlBySession() {
        // Reloads the current page with sessionid set to the session, added by
        // ApiUtil.addParamToUrl.
        String newUrl = webView.getUrl();
        newUrl = ApiUtil.addParamToUrl(newUrl, "sessionid=" + UserConfigUtil.getSessionId());
        Log.d(TAG, "loadUrlBySession");
        webView.loadUrl(newUrl);
    }

    /**
     * 接收到Haoyigou Login Success的通知，检查是否已经通过好易购授权，没有则弹出授权对话框
     */
    private void onLoginSuccessedForHaoyigou() {
        // With no login there is nothing to authorize, so the check is skipped.
        if (!UserInfoContainer.isIsLogin()) {
            return;
        }
        // An authorized user gets an immediate reload with the session. An unauthorized user sees
        // a dialog whose first button reloads and whose second does nothing. A failed check is
        // ignored.
        HaoyigouServiceImp.getHaoyigouAuthorInfo(service, new HaoyigouServiceImp.OnHaoyigouAuthorCallback() {
            @Override
            public void isAuthorized(StoreAutBean bean) {
                loadUrlBySession();
            }

            @Override
            public void notAuthorized(StoreAutBean bean) {
                Activity activity = getActivity();
                SYDialogUtil.getHaoyigouAuthorizeDialog(activity,
                        new SYDialogUtil.OnButtonClickCallback() {
                            @Override
                            public boolean onButtonClicked(View v) {
                                loadUrlBySession();
                                return false;
                            }
                        },
                        new SYDialogUtil.OnButtonClickCallback() {
                            @Override
                            public boolean onButtonClicked(View v) {
                                return false;
                            }
                        }).show();
            }

            @Override
            public void getAuthorizeFail(Throwable e) {
            }
        });

    }

    @Override
    public void appLogin() {
        // Entry point from AppLoginInterface. A logged-in user goes straight to the authorization
        // check. Otherwise the login activity is started with request code 1001.
        if (UserInfoContainer.isIsLogin()) {
            onLoginSuccessedForHaoyigou();
        } else {
            // Resolving the route by hand yields an activity class that startActivityForResult can
            // use, so the result returns to this fragment.
            Postcard postcard = ARouter.getInstance().build("/mine/login_activity");
            LogisticsCenter.completion(postcard);
            Class<?> destination = postcard.getDestination();
            Intent intent = new Intent(getContext(), destination);
            startActivityForResult(intent, 1001);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera helper sees every result first. Request 1001 then runs the authorization
        // check whatever the result code is, and that check returns early when no login happened.
        if (webviewCameraUtil != null) {
            webviewCameraUtil.onActivityResult(requestCode, resultCode, data);
        }
        //登录返回
        if (requestCode == 1001) {
            onLoginSuccessedForHaoyigou();
        }
    }

    @Override
    public View getScrollableView() {
        // Returns a fresh RecyclerView on every call, not the web view.
        return new RecyclerView(getActivity());
    }
}
