package com.fenmevik.component.commonpage.mvp.webview;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.JavascriptInterface;

import com.fenmevik.component.app.mvp.main.MainActivity;
import com.fenmevik.component.commonpage.base.web.AppLoginInterface;
import com.fenmevik.component.commonpage.mvp.webview.entity.LocationConstant;
import com.fenmevik.component.commonpage.share.ShareUtils;
import com.fenmevik.component.commonsdk.utils.UrlUtil;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.commonservice.point.PointBehavior;
import com.skateboard.zxinglib.CaptureActivity;
import com.skateboard.zxinglib.help.Constant;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

/**
 * What a page may ask of the app as window.AndroidJsInterface: sign-in, the session, a QR scan,
 * sharing, the location and a WeChat mini-program. Calls arrive off the main thread and are run
 * on it.
 */
public class JsInterface {
    private final Activity mActivity;
    private final MyX5WebView mWebView;
    private final String mSource;

    public JsInterface(Activity activity, MyX5WebView webView) {
        this(activity, webView, "");
    }

    public JsInterface(Activity activity, MyX5WebView webView, String source) {
        mActivity = activity;
        mWebView = webView;
        mSource = source;
    }

    /** Hands the sign-in to the page's host fragment. */
    @JavascriptInterface
    public void appLogin() {
        mActivity.runOnUiThread(() -> {
            for (Fragment f : ((FragmentActivity) mActivity).getSupportFragmentManager().getFragments())
                if (f instanceof AppLoginInterface && f.getView() != null && f.getView().findViewById(mWebView.getId()) == mWebView) {
                    ((AppLoginInterface) f).appLogin();
                    return;
                }
        });
    }

    @JavascriptInterface
    public String getToken() {
        return UserConfigUtil.getSessionId();
    }

    @JavascriptInterface
    public String getSource() {
        return mSource;
    }

    /** The scan's result comes back to the host activity, which opens it in the page. */
    @JavascriptInterface
    public void scanQRCode() {
        mActivity.runOnUiThread(() -> mActivity.startActivityForResult(new Intent(mActivity, CaptureActivity.class), Constant.SCAN_RESULT_CODE));
    }

    /** For a host whose pages sit among others (the main screen, a live room): a scan's result opens in the pages, with the session when it is one of the app's own, as the web activities do. */
    public static void onScanResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != Constant.SCAN_RESULT_CODE || resultCode != Activity.RESULT_OK) return;
        String result = data.getStringExtra(CaptureActivity.KEY_DATA);
        EventBus.getDefault().post(UrlUtil.isOwnHost(result) ? result + (result.contains("?") ? "&" : "?") + "token=" + UserConfigUtil.getSessionId() : result, "event_show_webview");
    }

    @JavascriptInterface
    public void share(String url, String title, String content, String pic) {
        mActivity.runOnUiThread(() -> new ShareUtils(mActivity, ((FragmentActivity) mActivity).getSupportFragmentManager())
                .doShare(PointBehavior.Share, "", url, content, null, pic, title));
    }

    /** "latitude,longitude" of the last fix, empty before one. */
    @JavascriptInterface
    public String getLocation() {
        return LocationConstant.lat == null ? "" : LocationConstant.lat + "," + LocationConstant.lon;
    }

    /** WeChat's answer comes back through WXEntryActivity to the page's WXResult. */
    @JavascriptInterface
    public boolean launchMiniProgram(String userName, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        return WXAPIFactory.createWXAPI(mActivity, MainActivity.wxAppId).sendReq(req);
    }
}
