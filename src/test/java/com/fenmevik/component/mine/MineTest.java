/*
 * Exercises the mine module's account screens under Robolectric against a server that Host starts
 * and stops around each test: register, password reset, sign-in and auto-login, country pick, the
 * mine tab, personal info, avatar upload, agreement and settings. The helpers chain together.
 * register opens the form, fills the phone and code through askCode and types both passwords, but
 * leaves the agreement box and the submit tap to the caller. login fills and submits a fresh
 * LoginActivity. Tests that need a signed-in user store a token with UserConfigUtil and call
 * autoLogin on the MineService found through ARouter. They then wait for UserInfoContainer to
 * report a login.
 */
package com.fenmevik.component.mine;

import static com.veldazo.qingtian.host.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.commonservice.mine.MineService;
import com.fenmevik.component.commonservice.push.PushService;
import com.fenmevik.component.mine.mvp.login.LoginActivity;
import com.fenmevik.component.mine.mvp.personalInfo.PersonalInfoActivity;
import com.fenmevik.component.mine.mvp.systemSetting.SystemSettingActivity;
import com.google.gson.JsonObject;
import com.veldazo.qingtian.host.Host;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import qingtian.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * One phone number is used for every account here. askCode reads the SMS code the server keeps
     * for it in server.smsCodes, login types it, and the auto-login check compares against it.
     */
    private static final String MOBILE = "13900000009";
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
     * The IntentType flag picks the mode of the register page: 1 gives the register title, and 2
     * gives the reset title with the agreement box hidden. Every call also sends the same "title"
     * extra.
     */
    private Activity open(String path, int flag) throws Exception {
        return Host.open(ARouter.getInstance().build(path).withInt("IntentType", flag).withString("title", "选择国家"));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The toast is reset before the tap, so the wait below matches a toast from this request and
     * not an earlier one. The code is read from server.smsCodes only after that toast, once the
     * server has stored it.
     */
    private void askCode(Activity page) throws Exception {
        type(page, R.id.edit_tel, MOBILE);
        ShadowToast.reset();
        Host.click(page.findViewById(R.id.GetVerifyCode));
        until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(page, R.id.edit_code, server.smsCodes.get(MOBILE));
    }

    /**
     * Leaves the agreement box as the page sets it and does not submit, so each test can check or
     * untick it before tapping register.
     */
    private Activity register(String password) throws Exception {
        Activity page = open("/mine/register_and_update_pass_activity", 1);
        assertEquals("注册", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        askCode(page);
        type(page, R.id.edit_pwd, password);
        type(page, R.id.edit_pwd_twice, password);
        return page;
    }

    /**
     * Submits with performClick and returns at once. Callers wait on isFinishing for success, or
     * on the error toast for failure.
     */
    private LoginActivity login(String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_tel, MOBILE);
        type(login, R.id.edit_pwd, password);
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }

    @Test
    public void registerChecksItsFieldsThenCreatesTheAccount() throws Exception {
        Activity page = register("pw-1");
        Host.click(page.findViewById(R.id.tv_agreement));
        // The agreement link starts a page with type "PRIVACY".
        assertEquals("PRIVACY", shadowOf(app).getNextStartedActivity().getStringExtra("type"));
        // The agreement box is ticked here, so a mismatch between the two passwords is the only
        // thing that can stop this submit.
        type(page, R.id.edit_pwd_twice, "pw-2");
        ((android.widget.CheckBox) page.findViewById(R.id.agreement)).setChecked(true);
        Host.click(page.findViewById(R.id.tv_register));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(page, R.id.edit_pwd_twice, "pw-1");
        ((android.widget.CheckBox) page.findViewById(R.id.agreement)).setChecked(false);
        Host.click(page.findViewById(R.id.tv_register));
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) page.findViewById(R.id.agreement)).setChecked(true);
        Host.click(page.findViewById(R.id.tv_register));
        until(page::isFinishing);
        // The new account counts as created once the phone number appears anywhere in the server's
        // data.
        assertTrue(server.data.toString().contains(MOBILE));
    }

    @Test
    public void resetPasswordLetsTheNewOneSignIn() throws Exception {
        Activity reg = register("old-pw");
        ((android.widget.CheckBox) reg.findViewById(R.id.agreement)).setChecked(true);
        Host.click(reg.findViewById(R.id.tv_register));
        until(reg::isFinishing);
        Activity reset = open("/mine/register_and_update_pass_activity", 2);
        assertEquals("找回密码", ((TextView) reset.findViewById(R.id.tv_title)).getText().toString());
        // In reset mode the agreement box is hidden, so the submit goes through with no box to
        // tick.
        assertEquals(View.GONE, reset.findViewById(R.id.agreement).getVisibility());
        askCode(reset);
        type(reset, R.id.edit_pwd, "new-pw");
        type(reset, R.id.edit_pwd_twice, "new-pw");
        Host.click(reset.findViewById(R.id.tv_register));
        until(reset::isFinishing);
        assertEquals("找回密码成功", ShadowToast.getTextOfLatestToast());
        // After the reset, the old password must be refused with a toast and the login page must
        // stay open. The new password must close it.
        LoginActivity old = login("old-pw");
        until(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(old.isFinishing());
        LoginActivity ok = login("new-pw");
        until(ok::isFinishing);
    }

    @Test
    public void countriesPageAndReturnThePick() throws Exception {
        Activity page = open("/mine/select_countries_activity", 0);
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        // The first page brings 20 countries.
        until(() -> rv.getAdapter().getItemCount() == 20);
        rv.measure(0, 0);
        // A tall layout makes the RecyclerView bind view holders, so
        // findViewHolderForAdapterPosition(0) does not return null.
        rv.layout(0, 0, 1080, 100000);
        assertEquals("+86", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_num)).getText().toString());
        // a page that fails ends the spinner and is asked again by the next load-more
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // While offline, the load-more must still end its spinner. The next load-more must ask for
        // the same page again, bringing the count from 20 to 22.
        Host.offline(true, server);
        refresh.autoLoadMore();
        until(() -> !refresh.isLoading());
        Host.offline(false, server);
        refresh.autoLoadMore();
        until(() -> rv.getAdapter().getItemCount() == 22);
        // Tapping row 1 finishes the page and returns that country's "num" and "name" as the
        // result.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(page.isFinishing());
        assertEquals("852", shadowOf(page).getResultIntent().getStringExtra("num"));
        assertEquals("中国香港", shadowOf(page).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void signInThenAutoLoginOnTheNextStartReachesProtectedCalls() throws Exception {
        Activity reg = register("pw");
        ((android.widget.CheckBox) reg.findViewById(R.id.agreement)).setChecked(true);
        Host.click(reg.findViewById(R.id.tv_register));
        until(reg::isFinishing);
        Object[] event = new Object[1];
        // ThreadMode.POST delivers on the posting thread, so event[0] is set as soon as the login
        // posts the refresh event. The subscriber is registered before login and unregistered once
        // the page finishes.
        Object subscriber = new Object() {
            @org.simple.eventbus.Subscriber(tag = "event_refresh_login_status", mode = org.simple.eventbus.ThreadMode.POST)
            void on(Object o) {
                event[0] = o;
            }
        };
        org.simple.eventbus.EventBus.getDefault().register(subscriber);
        LoginActivity login = login("pw");
        until(login::isFinishing);
        org.simple.eventbus.EventBus.getDefault().unregister(subscriber);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(event[0] != null && UserInfoContainer.isIsLogin() && !UserConfigUtil.getToken().isEmpty());
        // Clearing the user while the saved token stays in place makes autoLogin rebuild the user
        // from the token, as a new app start would.
        UserInfoContainer.setPeople(null);
        ((MineService) ARouter.getInstance().build("/mine/service/auto_login").navigation()).autoLogin();
        until(UserInfoContainer::isIsLogin);
        assertEquals(MOBILE, UserInfoContainer.getUser().getMobile());
        UserInfoContainer.setPeople(null);
        // With a token the server rejects there is no UI change to wait for. So the test sleeps,
        // drains the main looper, and then checks that no login took hold.
        UserConfigUtil.setToken("expired");
        ((MineService) ARouter.getInstance().build("/mine/service/auto_login").navigation()).autoLogin();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserInfoContainer.isIsLogin());
    }

    @Test
    public void mineTabShowsTheUserAndOpensItsPages() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment mine = (Fragment) ARouter.getInstance().build("/mine/mine_fragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // Signed out, the nickname shows its placeholder and the login row opens LoginActivity.
        assertEquals("点击登录", ((TextView) mine.getView().findViewById(R.id.tv_nickname)).getText().toString());
        Host.click(mine.getView().findViewById(R.id.login));
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        UserConfigUtil.setToken("token-1001");
        ((MineService) ARouter.getInstance().build("/mine/service/auto_login").navigation()).autoLogin();
        // After auto-login with token-1001, the nickname fills in from the server and the same
        // login row opens PersonalInfoActivity instead.
        until(() -> "青田读者".equals(((TextView) mine.getView().findViewById(R.id.tv_nickname)).getText().toString()));
        Host.click(mine.getView().findViewById(R.id.login));
        assertEquals(PersonalInfoActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        Host.click(mine.getView().findViewById(R.id.rl_system_setting));
        assertEquals(SystemSettingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        Host.click(mine.getView().findViewById(R.id.rl_report_tel));
        // The report row starts an intent whose data is a tel: URI.
        assertEquals("tel:0578-6666666", shadowOf(host).getNextStartedActivity().getDataString());
    }

    @Test
    public void personalInfoChangesNicknameInviteCodeAndLogsOut() throws Exception {
        UserConfigUtil.setToken("token-1001");
        ((MineService) ARouter.getInstance().build("/mine/service/auto_login").navigation()).autoLogin();
        until(UserInfoContainer::isIsLogin);
        // A second user owning invitation code QT1500 is added, so the code typed below belongs to
        // an existing account.
        JsonObject other = new JsonObject();
        other.addProperty("uid", 1500);
        other.addProperty("invitation_code", "QT1500");
        other.addProperty("token", "t-1500");
        server.data.getAsJsonArray("users").add(other);
        PersonalInfoActivity page = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        Host.click(page.findViewById(R.id.rl_nickname));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(ask).getView()).setText("新昵称");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> "新昵称".equals(((TextView) page.findViewById(R.id.tv_nickname)).getText().toString()));
        assertTrue(server.data.toString().contains("新昵称"));
        Host.click(page.findViewById(R.id.rl_input_invite_code));
        AlertDialog code = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(code).getView()).setText("QT1500");
        code.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> "已填写".equals(((TextView) page.findViewById(R.id.input_status)).getText().toString()));
        // Logout clears the login flag and the stored token, and finishes the page. All three are
        // checked straight after the tap without waiting.
        Host.click(page.findViewById(R.id.tv_logout));
        assertFalse(UserInfoContainer.isIsLogin());
        assertEquals("", UserConfigUtil.getToken());
        assertTrue(page.isFinishing());
    }

    /**
     * Samples pixel (20, 20), the middle of the 40x40 test image. Any drawable that is not a
     * BitmapDrawable counts as not red, so a placeholder fails the check.
     */
    private static boolean showsRed(android.widget.ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(20, 20) == Color.RED;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void uploadedPictureBecomesTheAvatarOfBothPages() throws Exception {
        UserConfigUtil.setToken("token-1001");
        ((MineService) ARouter.getInstance().build("/mine/service/auto_login").navigation()).autoLogin();
        until(UserInfoContainer::isIsLogin);
        // The mine tab is attached before the upload, so its avatar must update from the change
        // and not from a fresh load.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment mine = (Fragment) ARouter.getInstance().build("/mine/mine_fragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        PersonalInfoActivity page = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        Host.click(page.findViewById(R.id.iv_head));
        // The intent the avatar tap started for a result is kept, so the picked photo can be
        // delivered back to that same request.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        File photo = new File(app.getCacheDir(), "me.png");
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries a file URI to a 40x40 PNG filled with red, written into the app's
        // cache.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        until(() -> UserInfoContainer.getUser().getAvatar() != null);
        // The avatar stored locally must equal the "avatar" field the server saved for uid 1001.
        assertEquals(UserInfoContainer.getUser().getAvatar(), server.userBy("uid", "1001").get("avatar").getAsString());
        until(() -> showsRed(page.findViewById(R.id.iv_head)) && showsRed(mine.getView().findViewById(R.id.iv_head)));
    }

    @Test
    public void agreementShowsTheBundledPage() throws Exception {
        Activity page = open("/mine/user_agreement_activity", 0);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("file:///android_asset/agreement.html", shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // The "\A" delimiter makes Scanner read the whole asset in one token.
        assertTrue(new java.util.Scanner(app.getAssets().open("agreement.html"), "UTF-8").useDelimiter("\\A").next().contains("用户协议"));
    }

    @Test
    public void settingsFontCachePushAndPermissions() throws Exception {
        // Font size starts at the page's default label.
        SystemSettingActivity page = (SystemSettingActivity) open("/mine/system_setting_activity", 0);
        assertEquals("中", ((TextView) page.findViewById(R.id.tv_font_size)).getText().toString());
        Host.click(page.findViewById(R.id.rl_txt_size));
        ViewGroup root = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup content = (ViewGroup) root.getChildAt(0);
        ((ViewGroup) content.getChildAt(0)).getChildAt(2).performClick();
        ((ViewGroup) content.getChildAt(1)).getChildAt(0).performClick();
        assertEquals("大", ((TextView) page.findViewById(R.id.tv_font_size)).getText().toString());
        // a size tapped and left unconfirmed is not the one saved next
        Host.click(page.findViewById(R.id.rl_txt_size));
        ((ViewGroup) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        Host.click(page.findViewById(R.id.rl_txt_size));
        ((ViewGroup) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();
        assertEquals("大", ((TextView) page.findViewById(R.id.tv_font_size)).getText().toString());
        // The size picked at option index 2 is reported by the service as 2.
        assertEquals(2, ((MineService) ARouter.getInstance().build("/mine/service/auto_login").navigation()).getNewsTextSize());
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "junk.bin"))) {
            out.write(new byte[4096]);
        }
        // onResume is called directly because the cache label is computed on resume, so it picks
        // up the 4096-byte file.
        page.onResume();
        // 4096 bytes show as "4.0K". After clearing, the label becomes "0K".
        assertEquals("4.0K", ((TextView) page.findViewById(R.id.tv_cache)).getText().toString());
        Host.click(page.findViewById(R.id.rl_clear_cache));
        ViewGroup confirm = (ViewGroup) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // In the clear-cache dialog, the second view of content child 1 is the confirm button.
        confirm.getChildAt(1).performClick();
        assertEquals("0K", ((TextView) page.findViewById(R.id.tv_cache)).getText().toString());
        SwitchCompat push = page.findViewById(R.id.fragment_my_switchId);
        assertTrue(push.isChecked());
        // The push switch starts on, and turning it off must switch off the status reported by
        // PushService.
        push.setChecked(false);
        assertFalse(((PushService) ARouter.getInstance().build("/push/service/push_setting").navigation()).getPushStatus());
        Host.click(page.findViewById(R.id.rl_permissions_setting));
        assertEquals("com.fenmevik.component.mine.mvp.systemSetting.PermissionSettingActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
