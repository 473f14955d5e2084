package com.fenmevik.component.mine.mvp.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.app.mvp.main.MainActivity;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.commonservice.point.PointBehavior;
import com.fenmevik.component.commonservice.point.PointService;
import com.fenmevik.component.mine.R;
import com.fenmevik.component.mine.app.DataService;
import com.fenmevik.component.mine.mvp.register.RegisterAndUpdatePassActivity;
import com.fenmevik.component.mine.mvp.register.UserInfo;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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
public class LoginActivity extends BaseActivity {
    private DataService service;
    private PointService pointService;
    private String code = "86";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        service = appComponent.repositoryManager().obtainRetrofitService(DataService.class);
        pointService = (PointService) ARouter.getInstance().build("/mine/PointServiceSetting").navigation();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.public_toolbar_title)).setText("登录");
        findViewById(R.id.public_toolbar_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
        findViewById(R.id.tv_register).setOnClickListener(v -> ARouter.getInstance().build("/mine/register_and_update_pass_activity")
                .withInt(RegisterAndUpdatePassActivity.FlagName, RegisterAndUpdatePassActivity.REGISTER).navigation(this));
        findViewById(R.id.tv_forget).setOnClickListener(v -> ARouter.getInstance().build("/mine/register_and_update_pass_activity")
                .withInt(RegisterAndUpdatePassActivity.FlagName, RegisterAndUpdatePassActivity.UPDATE_PASSWORD).navigation(this));
        findViewById(R.id.tv_agreement).setOnClickListener(v -> ARouter.getInstance().build("/mine/user_agreement_activity").navigation(this));
        findViewById(R.id.ll_countries).setOnClickListener(v -> ARouter.getInstance().build("/mine/select_countries_activity")
                .withString("title", "选择国家").navigation(this, 0));
        findViewById(R.id.iv_wechat).setOnClickListener(v -> {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "login";
            WXAPIFactory.createWXAPI(this, MainActivity.wxAppId).sendReq(req);
        });
    }

    private void login() {
        String mobile = ((EditText) findViewById(R.id.edit_tel)).getText().toString().trim();
        String passwd = ((EditText) findViewById(R.id.edit_pwd)).getText().toString().trim();
        if (mobile.length() != 11) {
            ToastUtils.showShort("手机号填写不正确");
            return;
        }
        if (passwd.isEmpty()) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("passwd", passwd);
        map.put("code", code);
        signIn(service.login(map));
    }

    /** A WeChat sign-in code, from WXEntryActivity. */
    @Subscriber(tag = "EVENT_WEXIN_AUTH_STATUS")
    public void onWechatCode(String wxCode) {
        Map<String, String> map = new HashMap<>();
        map.put("code", wxCode);
        signIn(service.wechatLogin(map));
    }

    private void signIn(Observable<BaseEntity<UserInfo>> request) {
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseEntity<UserInfo>>() {
            @Override
            public void onSuccess(BaseEntity<UserInfo> entity) {
                if (!entity.isSuccess() || entity.getData() == null) {
                    ToastUtils.showShort(entity.getMsg());
                    return;
                }
                UserInfo user = entity.getData();
                UserConfigUtil.setToken(user.getToken());
                UserConfigUtil.setSessionId(user.getSessionid());
                UserInfoContainer.setPeople(user);
                if (pointService != null) pointService.track(PointBehavior.Login, "");
                EventBus.getDefault().post(new Object(), "event_refresh_login_status");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(Throwable t) {
                ToastUtils.showShort("网络错误，请稍后重试");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && data != null && data.hasExtra("num")) {
            code = data.getStringExtra("num");
            ((TextView) findViewById(R.id.tv_countries)).setText(data.getStringExtra("name") + "  " + code);
        }
    }
}
