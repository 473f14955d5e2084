/*
 * Shows the user agreement from a bundled asset page in a web view, under a toolbar whose visible
 * heading comes from tvTitle, with the up arrow behaving like back.
 */
package com.fenmevik.component.mine.mvp.register;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.mine.R;
import com.fenmevik.component.mine.R2;
import com.fenmevik.component.mine.mvp.widget.webview.MineBaseWebView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/** ================================================
 *  用户协议
 * ================================================
 */
@Route(path = "/mine/user_agreement_activity")
public class UserAgreementActivity extends BaseActivity {


    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;

    @BindView(R2.id.webView)
    MineBaseWebView mWebView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_user_agreement;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Blanking the toolbar title leaves tvTitle as the only visible heading.
        toolbar.setTitle("");
        tvTitle.setText("用户协议");

        setSupportActionBar(toolbar);

        // Loads from the app's assets, so the page needs no network.
        mWebView.loadUrl("file:///android_asset/agreement.html");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Empty, so no dependency graph is built for this screen; none of its fields are injected.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

}
