/*
 * Hosts one routed fragment in its container and relays scan results to it. initData injects url
 * and title first, then builds the fragment through the router with those values as arguments and
 * swaps it into containerId. When a scan returns a result here, the link gets the session token if
 * it is on the app's own host, and is then posted on the event bus under "event_show_webview". The
 * fragment's loadScanResult subscribes to that tag.
 */
package com.fenmevik.component.commonpage.mvp.webview;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonsdk.utils.UrlUtil;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.skateboard.zxinglib.CaptureActivity;
import com.skateboard.zxinglib.help.Constant;

import org.simple.eventbus.EventBus;

@Route(path = "/common_page/common_page_ask_policy_activity", name = "网络问政页面")
public class AskPolityActivity extends BaseActivity {

    @Autowired(name = "url")
    String url;
    @Autowired(name = "title")
    String title;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.commonpage_activity_askpolity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Must run before the fragment is built, because url and title stay null until they are
        // injected.
        ARouter.getInstance().inject(this);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // On a fragment route, navigation() returns a new fragment instance that carries these
        // values in its arguments. The cast assumes the path resolves to a Fragment.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/common_page/common_page_ask_policy_fragment")
                .withString("url", url)
                .withBoolean("statusInvisible", true)
                .withString("title",title)
                .navigation();

        fragmentTransaction.replace(R.id.containerId,fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the scanner request is handled, so a cancelled scan does
        // nothing.
        if (requestCode == Constant.SCAN_RESULT_CODE && resultCode == RESULT_OK) {

            String result = data.getStringExtra(CaptureActivity.KEY_DATA);

            // Only the app's own pages are handed the reader's session.
            if (UrlUtil.isOwnHost(result)) {
                // The separator depends on whether a query already exists: a/b?x=1 becomes
                // a/b?x=1&token=S, while a/b becomes a/b?token=S.
                if (result.contains("?")) {
                    result = result + "&" + "token" + "=" + UserConfigUtil.getSessionId();
                } else {
                    result = result + "?" + "token" + "=" + UserConfigUtil.getSessionId();
                }
            }

            Log.i("王明", "result=" + data.getStringExtra(CaptureActivity.KEY_DATA));

            // The fragment either loads this link in its web view or opens it outside the app.
            EventBus.getDefault().post(result, "event_show_webview");
        }
    }
}
