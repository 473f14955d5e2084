/*
 * Collects a phone number and real name to sign the user up for the event whose id arrives through
 * the ARouter route. When logged in, the phone comes from the stored user and cannot be edited. A
 * TextWatcher on both fields enables the submit button only while both are non-empty. onClick
 * validates the input and hands a form map to the presenter. On success, loadSignUp records a
 * point, posts the event bus tag the list fragment listens for, and finishes.
 */
package com.fenmevik.component.moduleactivity.mvp.signup;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.commonsdk.utils.StringUtils;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.commonservice.point.PointBehavior;
import com.fenmevik.component.commonservice.point.PointService;
import com.fenmevik.component.moduleactivity.R;
import com.fenmevik.component.moduleactivity.R2;
import com.fenmevik.component.moduleactivity.mvp.signup.di.DaggerSignUpActivityComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

@Route(path = "/activity/activity_sign_up", name = "报名页面")
public class SignUpActivity extends BaseActivity<SignUpActivityPresenter> implements SignUpActivityContract.View, TextWatcher {


    @BindView(R2.id.phone)
    AppCompatEditText mPhone;
    @BindView(R2.id.real_name)
    AppCompatEditText mRealName;
    @BindView(R2.id.tv_sign_up)
    TextView mSignUp;
    /**
     * ARouter.inject fills this from the route's "id" extra, which the list fragment sets to the
     * entity id. It is sent as event_id.
     */
    @Autowired(name = "id")
    String activityId;

    /**
     * This is looked up by its ARouter path during inject. It may stay null, which is why
     * loadSignUp checks it before tracking.
     */
    @Autowired(name = "/mine/PointServiceSetting")
    PointService pointService;



    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // ARouter injection runs here so that activityId and pointService are set from the route
        // before Dagger builds the presenter graph.
        ARouter.getInstance().inject(this);
        DaggerSignUpActivityComponent
                .builder().appComponent(appComponent)
                .view(this)
                .build().inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_activity_sign_up;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        // The watchers are added before the phone is prefilled, so the setText below also runs the
        // enable check in onTextChanged.
        mPhone.addTextChangedListener(this);
        mRealName.addTextChangedListener(this);


        if(UserInfoContainer.isIsLogin()){
            mPhone.setEnabled(false);
            mPhone.setText(""+UserInfoContainer.getUser().getMobile());
        }else{
            mPhone.setEnabled(true);
        }
    }

    @OnClick({R2.id.tv_sign_up})
    public void onClick(View v) {

        // The checks run in order and stop at the first failure. The trimmed phone must be
        // non-empty and exactly 11 characters, for example " 12345678901 " passes and "1234567"
        // fails. The trimmed name must be non-empty. The enabled button alone does not guarantee
        // these.
        if (v.getId() == R.id.tv_sign_up) {
            String phone = mPhone.getText().toString().trim();
            String realName = mRealName.getText().toString().trim();

            if (StringUtils.isEmpty(phone)) {
                ToastUtils.showShort("手机号不能为空");
                return;
            }

            if (phone.length() != 11) {
                ToastUtils.showShort("手机号长度为11位");
                return;
            }

            if (StringUtils.isEmpty(realName)) {
                ToastUtils.showShort("用户名不能为空");
                return;
            }

            // These keys are the form fields posted by SignUpActivityDataService.signup.
            Map<String, String> maps = new HashMap<>();
            maps.put("event_id", activityId);
            maps.put("mobile", phone);
            maps.put("user_name", realName);

            mPresenter.signUp(maps);
        }


    }

    /**
     * The presenter calls this only after a successful HTTP response with code 200. The posted tag
     * must match ActivityListFragment's subscriber tag exactly, or the list will not refresh.
     */
    @Override
    public void loadSignUp() {
        ToastUtils.showShort("报名成功");
        if(pointService!=null)
        pointService.track(PointBehavior.JoinActivity,activityId);
        EventBus.getDefault().post(new Object(),"tv/activity_detail_and_list_do_something");
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Both fields share this watcher, so editing either one re-evaluates both. Only trimmed length
     * is checked here; onClick does the full validation.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(mRealName.getText().toString().trim().length()>0&&mPhone.getText().toString().trim().length()>0){
            mSignUp.setBackgroundResource(R.drawable.public_corner30_globalcolor_yuanjiao);
            mSignUp.setClickable(true);
        }else{
            mSignUp.setBackgroundResource(R.drawable.public_corner30_gray_yuanjiao);
            mSignUp.setClickable(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
