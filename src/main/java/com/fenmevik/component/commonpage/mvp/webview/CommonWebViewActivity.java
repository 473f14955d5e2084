/*
 * Hosts a web page fragment under a toolbar with a title and share button, and reacts to deep-link
 * parameters and scan results. Routed extras fill the fields in initView; managerParams may
 * overwrite url and id from a parameter map; initData then builds the fragment from these values
 * and places it in the container. Sharing takes the page's current address from the fragment's web
 * view, and a scan result is posted on the event bus with a session token added for the app's own
 * hosts.
 */
package com.fenmevik.component.commonpage.mvp.webview;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.R2;
import com.fenmevik.component.commonpage.base.BaseDeepLinkActivity;
import com.fenmevik.component.commonpage.share.ShareUtils;
import com.fenmevik.component.commonsdk.utils.UrlUtil;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.commonservice.point.PointBehavior;
import com.jess.arms.di.component.AppComponent;
import com.skateboard.zxinglib.CaptureActivity;
import com.skateboard.zxinglib.help.Constant;

import java.util.Map;

import org.simple.eventbus.EventBus;

@Route(path = "/common_page/common_page_webview_activity")
public class CommonWebViewActivity extends BaseDeepLinkActivity {
    public final static String DATA = "确定退出当前页面吗？";

    /**
     * Fixed type value for which the share button is hidden.
     */
    public String shareUrl = null;
    public static  String privacy = "PRIVACY";

    @Autowired(name = "id")
    String id;

    @Autowired(name = "url", required = true)
    String url;

    @Autowired(name = "title", required = true)
    String title;

    @Autowired(name = "content", required = true)
    String content;

    @Autowired(name = "type")
    String type;

    @Autowired(name = "userAgent")
    String userAgent;

    @Autowired(name = "source")
    String source;

    @Autowired(name = "menu_text")
    String menuText;

    @BindView(R2.id.public_toolbar_title)
    TextView publicToolbarTitle;
    @BindView(R2.id.public_toolbar_menu)
    RelativeLayout publicToolbarMenu;

    private ShareUtils shareUtils;
    CommonWebViewFragment webviewFragment;

    private long exitTime = 0;
    private long mPressedTime = 0;


    private void full(boolean enable) {
        if (enable) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        full(false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return R.layout.commonpage_activity_webview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        publicToolbarTitle.setText(title);

        // The menu shows unless type equals "PRIVACY"; a null type gives false from
        // TextUtils.equals, so the button shows.
        if (TextUtils.equals(type, privacy)){
            publicToolbarMenu.setVisibility(View.GONE);
        }else {
            publicToolbarMenu.setVisibility(View.VISIBLE);
        }

        if (TextUtils.equals(type, privacy)) {
            publicToolbarMenu.setVisibility(View.GONE);
        }
        shareUtils = new ShareUtils(this, getSupportFragmentManager());

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every routed value goes on to the fragment under the same key, so the fragment sees any
        // url or id that managerParams replaced.
        webviewFragment = (CommonWebViewFragment) ARouter.getInstance().build("/common_page/common_page_webview_fragment")
                .withString("id", id)
                .withString("url", url)
                .withString("type", type)
                .withString("content", content)
                .withString("title", title)
                .withString("source", source)
                .withString("userAgent", userAgent)
                .withString("menu_text", menuText)
                .withBoolean("statusInvisible", true)
                .navigation();
        transaction.replace(R.id.containerId, webviewFragment);//(R.id.containerId,fragment)中第一个参数为replace的id
        transaction.commit();

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void managerParams(Map map) {

        // The redirect_url check follows the url check, so when both keys are present redirect_url
        // wins.
        if (map.containsKey("url")) {
            this.url = map.get("url").toString();
        }
        if (map.containsKey("redirect_url")) {
            this.url = map.get("redirect_url").toString();
        }

        if (url != null && !url.contains("://")) {
            this.url = "http://" + url;
        }

        if (map.containsKey("id")) {
            this.id = map.get("id").toString();
        }
    }

    @OnClick({R2.id.public_toolbar_menu})
    public void onViewClicked(View view) {

        // Takes the web view's current address, so a share after moving within the page sends the
        // page now shown rather than the routed url.
        if (webviewFragment != null && webviewFragment.webView != null) {
                url = webviewFragment.webView.getUrl();
        }

        switch (view.getId()) {
            case R.id.public_toolbar_menu:

                // Shared text is the title, a colon and the address.
                shareUtils.doShare(PointBehavior.Share, id, url, title + ":" + url, null, null, title);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == Constant.SCAN_RESULT_CODE && resultCode == Activity.RESULT_OK) {
            // The token goes only to the app's own hosts: "&token=" when the address already has a
            // query part, "?token=" when it has none.
            String result = data.getStringExtra(CaptureActivity.KEY_DATA);
            // Only the app's own pages are handed the reader's session.
            if (UrlUtil.isOwnHost(result)) {
                if (result.contains("?")) {
                    result += ("&token=" + UserConfigUtil.getSessionId());
                } else {
                    result += ("?token=" + UserConfigUtil.getSessionId());
                }
            }
            // Logs the raw scan extra, which holds no token.
            Log.i("SampleUser", "result=" + data.getStringExtra(CaptureActivity.KEY_DATA));
            // Subscribers to the "event_show_webview" tag receive the address, with the token
            // added when it was appended.
            EventBus.getDefault().post(result, "event_show_webview");
        }

    }

    JsPhotoInterface jsPhotoInterface;

    @Override
    public void onBackPressed() {
        // Runs the page's onpagedestroy script before the default back handling closes the
        // activity.
        webviewFragment.webView.loadUrl("javascript:onpagedestroy()");
        super.onBackPressed();
    }

}
