/*
 * Draws the current user from UserInfoContainer, and each row's click starts one change. Nickname
 * and invite code are typed into a small dialog built by ask(); the avatar is a chain: pick an
 * image, copy it into the cache, upload it, then save the returned address through updateByUser
 * once upLoadHead() receives it. pendingNickname and pendingAvatar hold the value across the
 * request so the success callbacks can apply it locally, and changes that affect the header post
 * "event_refresh_login_status" so MineFragment redraws.
 */
package com.fenmevik.component.mine.mvp.personalInfo;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.mine.R;
import com.fenmevik.component.mine.mvp.personalInfo.di.DaggerPersonalInfoComponent;
import com.fenmevik.component.mine.mvp.register.RegisterAndUpdatePassActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import me.bzcoder.easyglide.EasyGlide;

import org.simple.eventbus.EventBus;

/**
 * The signed-in user's profile: avatar, nickname, invite code, password and logging out.
 */
@Route(path = "/mine/personal_info_activity")
public class PersonalInfoActivity extends BaseActivity<PersonalInfoPresenter> implements PersonalInfoContract.PersonalInfoView {
    /**
     * Request code for the image picker; onActivityResult ignores every other code.
     */
    public static final int REQUEST_AVATAR = 1;
    TextView tvTitle;
    AppCompatImageView ivHead;
    AppCompatTextView tvNickname;
    AppCompatTextView tvInputStatus;
    RelativeLayout rlUpdatePwd;
    TextView loginout;
    RelativeLayout rlnickname;
    RelativeLayout rlionvite;
    RelativeLayout rlinputinvitecode;
    LinearLayout logout;
    /**
     * Set just before the nickname request; updateNickName() applies it.
     */
    private String pendingNickname;
    /**
     * Set from the upload answer in upLoadHead(); updateAvatar() applies it.
     */
    private String pendingAvatar;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPersonalInfoComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_personal_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("个人信息");
        // Back is wired before the sign-in check, so it works even when no user is stored.
        findViewById(R.id.public_toolbar_back).setOnClickListener(v -> finish());
        // Without a user the header keeps its layout defaults.
        if (!UserInfoContainer.isIsLogin()) return;
        tvNickname.setText(UserInfoContainer.getUser().getNickname());
        EasyGlide.loadCircleImage(this, UserInfoContainer.getUser().getAvatar(), ivHead, R.mipmap.mine_default_head);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_head) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_AVATAR);
        } else if (id == R.id.rl_nickname) {
            ask("修改昵称", text -> {
                pendingNickname = text;
                Map<String, String> map = new HashMap<>();
                // The presenter's NickName key names both the body field and the kind of update.
                map.put(mPresenter.NickName, text);
                mPresenter.updateByUser(mPresenter.NickName, map);
            });
        } else if (id == R.id.rl_input_invite_code) {
            ask("填写邀请码", text -> {
                Map<String, String> map = new HashMap<>();
                map.put("invitationCode", text);
                mPresenter.checkInvitation(map);
            });
        } else if (id == R.id.rl_invite_code) {
            ARouter.getInstance().build("/mine/invite_code_activity").navigation(this);
        } else if (id == R.id.rl_update_pwd) {
            ARouter.getInstance().build("/mine/register_and_update_pass_activity")
                    .withInt(RegisterAndUpdatePassActivity.FlagName, RegisterAndUpdatePassActivity.UPDATE_PASSWORD).navigation(this);
        } else if (id == R.id.tv_logout || id == R.id.logout) {
            // Clears the stored credentials and the cached user, then posts the status event so
            // MineFragment shows the signed-out state.
            UserConfigUtil.setToken("");
            UserConfigUtil.setSessionId("");
            UserInfoContainer.setPeople(null);
            EventBus.getDefault().post(new Object(), "event_refresh_login_status");
            finish();
        }
    }

    /**
     * Shows a dialog with one text field; the positive button passes the trimmed text to answer,
     * and cancel passes nothing.
     */
    private void ask(String title, TextAnswer answer) {
        EditText input = new EditText(this);
        new AlertDialog.Builder(this).setTitle(title).setView(input)
                .setPositiveButton("确定", (d, w) -> {
                    String text = input.getText().toString().trim();
                    // Blank or all-space input is dropped, so answer only ever receives non-blank
                    // trimmed text.
                    if (!text.isEmpty()) answer.accept(text);
                }).setNegativeButton("取消", null).show();
    }

    private interface TextAnswer {
        void accept(String text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, a cancelled pick, or a result without a URI does nothing.
        if (requestCode != REQUEST_AVATAR || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        // Always the same cache file, so each pick overwrites the previous copy.
        File file = new File(getCacheDir(), "avatar.jpg");
        // Try-with-resources closes both streams even when copying fails.
        try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read() returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            ToastUtils.showShort("无法读取图片");
            return;
        }
        // Only a fully copied file reaches the upload.
        mPresenter.avatar(file.getPath());
    }

    @Override
    public void updateNickName(BaseEntity entity) {
        ToastUtils.showShort(entity.getMsg());
        // Applies the value kept before the request, not anything from the answer, which only
        // supplies the toast text.
        UserInfoContainer.getUser().setNickname(pendingNickname);
        tvNickname.setText(pendingNickname);
        EventBus.getDefault().post(new Object(), "event_refresh_login_status");
    }

    @Override
    public void updateAvatar(BaseEntity entity) {
        ToastUtils.showShort(entity.getMsg());
        // As with the nickname, the stored address comes from pendingAvatar and the answer
        // supplies only the toast text.
        UserInfoContainer.getUser().setAvatar(pendingAvatar);
        EasyGlide.loadCircleImage(this, pendingAvatar, ivHead, R.mipmap.mine_default_head);
        EventBus.getDefault().post(new Object(), "event_refresh_login_status");
    }

    /** The uploaded picture's address becomes the user's avatar. */
    @Override
    public void upLoadHead(BaseEntity entity) {
        pendingAvatar = String.valueOf(entity.getData());
        Map<String, String> map = new HashMap<>();
        map.put(mPresenter.Avatar, pendingAvatar);
        // Second request of the avatar chain; the same key is passed as the kind of update.
        mPresenter.updateByUser(mPresenter.Avatar, map);
    }

    @Override
    public void inputInviteCode(BaseEntity entity) {
        // Marks the row as filled and stops further clicks on it while this page is open.
        tvInputStatus.setText("已填写");
        rlinputinvitecode.setClickable(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }
}
