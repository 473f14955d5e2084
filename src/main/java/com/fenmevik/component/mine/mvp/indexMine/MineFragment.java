/*
 * Draws the signed-in state from UserInfoContainer at three moments, namely first data load, every
 * resume and every "event_refresh_login_status" event, and turns row clicks into route
 * navigations. showUser() is the single drawing path; the resume and event paths first check
 * tvNickname, so they do nothing while that view is not set.
 */
package com.fenmevik.component.mine.mvp.indexMine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.mine.R;
import com.jess.arms.di.component.AppComponent;

import me.bzcoder.easyglide.EasyGlide;

import org.simple.eventbus.Subscriber;

/**
 * The 我的 tab: the signed-in user's avatar and nickname (or a login entry), and the user's pages.
 */
@Route(path = "/mine/mine_fragment")
public class MineFragment extends BaseLazyLoadFragment {
    AppCompatImageView ivHead;
    AppCompatTextView tvNickname;
    ScrollView mRoot;
    AppCompatTextView reportTel;
    AppCompatTextView reportMail;
    LinearLayout ll_comment;
    RelativeLayout ll_mine_integral;
    LinearLayout ll_mine_invite;
    LinearLayout ll_mine_invite_code;
    LinearLayout ll_activity;
    RelativeLayout rlTel;
    RelativeLayout rlMail;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_mine;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        showUser();
    }

    @Override
    public void lazyLoadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every resume, so changes made on pages opened from here show on return.
        if (tvNickname != null) showUser();
    }

    /**
     * LoginActivity and PersonalInfoActivity post this tag after sign-in, logout, nickname and
     * avatar changes.
     */
    @Subscriber(tag = "event_refresh_login_status")
    public void updateUserStatus(Object o) {
        if (tvNickname != null) showUser();
    }

    private void showUser() {
        if (UserInfoContainer.isIsLogin()) {
            tvNickname.setText(UserInfoContainer.getUser().getNickname());
            EasyGlide.loadCircleImage(mContext, UserInfoContainer.getUser().getAvatar(), ivHead, R.mipmap.ic_app_logo);
        } else {
            // Signed out: the fixed prompt text and the default head image replace any earlier
            // user.
            tvNickname.setText("点击登录");
            ivHead.setImageResource(R.mipmap.mine_default_head);
        }
    }

    /**
     * Maps the clicked id to a route; both invite rows open the same page, and the header row
     * depends on the sign-in state.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        String path = null;
        // The header opens the profile when signed in and the login page otherwise.
        if (id == R.id.login) path = UserInfoContainer.isIsLogin() ? "/mine/personal_info_activity" : "/mine/login_activity";
        else if (id == R.id.ll_mine_integral) path = "/mine/MyPointActivity";
        else if (id == R.id.ll_mine_invite || id == R.id.ll_mine_invite_code) path = "/mine/invite_code_activity";
        else if (id == R.id.ll_tip_off) path = "/report/report_my_list_activity";
        else if (id == R.id.ll_activity) path = "/news/news_activity_and_factlist_activity";
        else if (id == R.id.rl_system_setting) path = "/mine/system_setting_activity";
        else if (id == R.id.rl_report_tel)
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + reportTel.getText().toString().trim())));
        // The dial branch and any unknown id leave path null, so no navigation happens;
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        if (path != null) ARouter.getInstance().build(path).navigation(getActivity());
    }
}
