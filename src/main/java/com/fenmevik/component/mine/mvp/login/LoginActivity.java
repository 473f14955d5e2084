/*
 * Checks the typed input locally and hands a request map to LoginPresenter, which calls back
 * signedIn() on success or shows the server's message. WeChat sign-in takes two steps: iv_wechat
 * sends an auth request, and the returned code arrives later as an EventBus event that starts the
 * second request. The country picker is opened for request code 0 and its answer replaces the code
 * sent with a phone sign-in.
 */
package com.fenmevik.component.mine.mvp.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.app.mvp.main.MainActivity;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.commonservice.point.PointBehavior;
import com.fenmevik.component.commonservice.point.PointService;
import com.fenmevik.component.mine.R;
import com.fenmevik.component.mine.R2;
import com.fenmevik.component.mine.mvp.login.di.DaggerLoginComponent;
import com.fenmevik.component.mine.mvp.register.RegisterAndUpdatePassActivity;
import com.fenmevik.component.mine.mvp.register.UserInfo;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Signs in with phone and password, or with WeChat. On success the token, session and profile are
 * kept, the Login point is tracked, the login event is posted, and the page closes with
 * RESULT_OK; otherwise the server's message is shown.
 */
@Route(path = "/mine/login_activity")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {
    @BindView(R2.id.public_toolbar_title)
    TextView tvTitle;
    @BindView(R2.id.tv_countries)
    TextView tvCountries;
    @BindView(R2.id.edit_tel)
    EditText editTel;
    @BindView(R2.id.edit_pwd)
    EditText editPwd;
    /**
     * Looked up by route in setupActivityComponent and may be null, which signedIn() checks.
     */
    private PointService pointService;
    /**
     * Sent as the "code" field of a phone sign-in; replaced by the "num" extra the country picker
     * returns.
     */
    private String code = "86";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger graph with this activity as the view, which sets mPresenter.
        DaggerLoginComponent.builder().appComponent(appComponent).view(this).build().inject(this);
        pointService = (PointService) ARouter.getInstance().build("/mine/PointServiceSetting").navigation();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("登录");
    }

    @OnClick({R2.id.public_toolbar_back, R2.id.tv_login, R2.id.tv_register, R2.id.tv_forget, R2.id.tv_agreement, R2.id.ll_countries, R2.id.iv_wechat})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.public_toolbar_back) {
            finish();
        } else if (id == R.id.tv_login) {
            login();
        } else if (id == R.id.tv_register || id == R.id.tv_forget) {
            // Register and forgot password open one page, told apart by the FlagName extra.
            ARouter.getInstance().build("/mine/register_and_update_pass_activity").withInt(RegisterAndUpdatePassActivity.FlagName,
                    id == R.id.tv_register ? RegisterAndUpdatePassActivity.REGISTER : RegisterAndUpdatePassActivity.UPDATE_PASSWORD).navigation(this);
        } else if (id == R.id.tv_agreement) {
            ARouter.getInstance().build("/mine/user_agreement_activity").navigation(this);
        } else if (id == R.id.ll_countries) {
            // Request code 0 is the value onActivityResult checks.
            ARouter.getInstance().build("/mine/select_countries_activity").withString("title", "选择国家").navigation(this, 0);
        } else if (id == R.id.iv_wechat) {
            SendAuth.Req req = new SendAuth.Req();
            // The answer to this request comes back through onWechatCode().
            req.scope = "snsapi_userinfo";
            req.state = "login";
            WXAPIFactory.createWXAPI(this, MainActivity.wxAppId).sendReq(req);
        }
    }

    private void login() {
        String mobile = editTel.getText().toString().trim();
        String passwd = editPwd.getText().toString().trim();
        // A length check only: trimmed input of exactly 11 characters, such as "12345678901",
        // passes, while a 10-character entry is refused.
        if (mobile.length() != 11) {
            ToastUtils.showShort("手机号填写不正确");
            return;
        }
        // The password is trimmed too, so one made only of spaces counts as empty.
        if (passwd.isEmpty()) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("passwd", passwd);
        map.put("code", code);
        mPresenter.login(map);
    }

    /** A WeChat sign-in code, from WXEntryActivity. */
    @Subscriber(tag = "EVENT_WEXIN_AUTH_STATUS")
    public void onWechatCode(String wxCode) {
        // Only the auth code is sent; the selected country code plays no part on this path.
        Map<String, String> map = new HashMap<>();
        map.put("code", wxCode);
        mPresenter.wechatLogin(map);
    }

    @Override
    public void signedIn(UserInfo user) {
        // Token and session are stored before the user and the event, so anything reacting to the
        // event reads the new credentials.
        UserConfigUtil.setToken(user.getToken());
        UserConfigUtil.setSessionId(user.getSessionid());
        UserInfoContainer.setPeople(user);
        if (pointService != null) pointService.track(PointBehavior.Login, "");
        // MineFragment redraws on this tag.
        EventBus.getDefault().post(new Object(), "event_refresh_login_status");
        // Tells a caller that used startActivityForResult that sign-in succeeded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data or without a "num" extra leaves code and the label unchanged.
        if (requestCode == 0 && data != null && data.hasExtra("num")) {
            code = data.getStringExtra("num");
            // The label joins name and number with two spaces: name "A" and num "1" show as "A
            // 1".
            tvCountries.setText(data.getStringExtra("name") + "  " + code);
        }
    }
}
