/*
 * Serves two flows from one screen, chosen by the routed IntentType extra: registering by mobile
 * and recovering a password. ARouter injects the flag in initData, which then retitles the screen,
 * shows or hides the agreement group and invite field, and makes the activity the text watcher of
 * the four inputs so the submit button's look and clickability follow whether all of them are
 * filled. Clicks arrive through onViewClicked, which validates input and hands request maps to the
 * presenter, while the register and reset callbacks close the screen. A shared 60-second timer and
 * its count field lock the verify-code button between requests, and the country picker result
 * updates the code sent with every request.
 */
package com.fenmevik.component.mine.mvp.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.mvp.webview.CommonWebViewActivity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseParams;
import com.fenmevik.component.commonsdk.user.entity.PersonalInfo;
import com.fenmevik.component.commonsdk.utils.AppUtil;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.mine.R;
import com.fenmevik.component.mine.R2;
import com.fenmevik.component.mine.mvp.register.di.DaggerRegisterActivityComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.Map;

/** ================================================
 *  注册、找回密码
 * ================================================
 */
@Route(path = "/mine/register_and_update_pass_activity")
public class RegisterAndUpdatePassActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.RegisterView, TextWatcher {


    /**
     * Extra key callers can use to pass the mode; its value matches the name given to the routed
     * FLAG field below.
     */
    public static String FlagName = "IntentType";
    /**
     * Mode values for IntentType; initData and the submit branch compare FLAG against these two
     * only.
     */
    public static final int REGISTER=1,UPDATE_PASSWORD=2;

    /**
     * Filled by ARouter.inject in initData, so it reads 0 until then; a value other than REGISTER
     * or UPDATE_PASSWORD leaves the layout as inflated and makes submit send nothing.
     */
    @Autowired(name = "IntentType")
    int FLAG;

    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.edit_tel)
    AppCompatEditText editTel;
    @BindView(R2.id.edit_code)
    AppCompatEditText editCode;
    @BindView(R2.id.edit_invite_code)
    AppCompatEditText editInviteCode;
    @BindView(R2.id.GetVerifyCode)
    AppCompatTextView GetVerifyCode;
    @BindView(R2.id.edit_pwd)
    AppCompatEditText editPwd;
    @BindView(R2.id.edit_pwd_twice)
    AppCompatEditText editPwdTwice;
    @BindView(R2.id.tv_register)
    AppCompatTextView tvRegister;
    @BindView(R2.id.agreement)
    AppCompatCheckBox agreement;
    @BindView(R2.id.gp_agreement)
    Group gpAgreement;

    @BindView(R2.id.tv_countries)
    TextView tv_countries;//国家

    /**
     * Replaced by the country picker result in onActivityResult and sent as "code" in the verify,
     * register and reset requests; an empty value blocks requesting a verify code.
     */
    private String code = "86";     //所在国家代码，默认中国+86
    private String countries = "中国";     //所在国家，默认中国

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the activity's graph with this activity as the contract view, which supplies the
        // mPresenter used by onViewClicked.
        DaggerRegisterActivityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_register_and_update_pass;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Must run before the switch, since this call is what assigns FLAG from the IntentType
        // extra.
        ARouter.getInstance().inject(this);

        // Any other value leaves the layout as inflated.
        switch (FLAG){
            case REGISTER://注册

                // Blanks the toolbar's own title so only tvTitle shows the mode text.
                toolbar.setTitle("");
                tvTitle.setText("注册");
                tvRegister.setText("注册");

                // Register mode needs the agreement checkbox and the invite code, both of which
                // the submit branch reads.
                gpAgreement.setVisibility(View.VISIBLE);
                editInviteCode.setVisibility(View.VISIBLE);

                break;
            case UPDATE_PASSWORD://找回密码

                toolbar.setTitle("");
                tvTitle.setText("找回密码");
                tvRegister.setText("找回密码");

                // Hidden in reset mode; the submit branch skips the agreement check and sends no
                // invitation code for this mode.
                gpAgreement.setVisibility(View.GONE);
                editInviteCode.setVisibility(View.GONE);

                break;
        }


        // Installed after the title is blanked; onOptionsItemSelected handles its home button.
        setSupportActionBar(toolbar);

        // All four required inputs share this watcher, so any edit re-runs onTextChanged and
        // refreshes both buttons.
        editTel.addTextChangedListener(this);
        editCode.addTextChangedListener(this);
        editPwd.addTextChangedListener(this);
        editPwdTwice.addTextChangedListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 0 with data is taken; the picker's "num" becomes the code sent in
        // requests and is shown after its "name".
        if(resultCode==0&&data!=null){
            code = data.getStringExtra("num");
            tv_countries.setText(data.getStringExtra("name")+"  "+code);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like back; the event still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Single handler for all six bound views, wired by the view binding; it branches on the
     * clicked view's id.
     */
    @OnClick({R2.id.GetVerifyCode,
              R2.id.tv_register,
              R2.id.agreement,
              R2.id.tv_agreement,
              R2.id.tv_privacy_policy,
              R2.id.ll_countries})
    public void onViewClicked(View view) {
        if(view.getId()==R.id.GetVerifyCode){

            // The country code is required because it goes into the verify request as "code".
            if(TextUtils.isEmpty(code)){
                ToastUtils.showShort("请先选择国家");
                return;
            }

            String strTel = editTel.getText().toString().trim();
            // Only an 11-character number passes after trimming; for example a 10-digit entry
            // falls through to the toast below.
            if(!TextUtils.isEmpty(strTel)&&strTel.length()==11){

                // Timer starts and the button is made unclickable before the request, so a second
                // tap cannot send again until onFinish re-enables it after 60 seconds.
                mTimer.start();

                GetVerifyCode.setClickable(false);
                GetVerifyCode.setBackgroundResource(R.drawable.public_corner30_gray_yuanjiao);

                BaseParams.getInstance();
                Map<String, Object> map = new HashMap<>();
                Map<String, String> checkMap = new HashMap<>();

                map.put("mobile",strTel);
                map.put("code",code+"");
                checkMap.put("code","true");
                // Under the sign key from BaseParams goes a nested map with "code" set to "true",
                // which is why the outer map holds Object values.
                map.put(BaseParams.getInstance().getSignKey(),checkMap);
                map.put("mobile",strTel);

                mPresenter.getVerifyCodeByMobile(map);
                return;
            }

            // Reached only when the number failed the check above, so this always shows the toast.
            if(TextUtils.isEmpty(strTel)||strTel.length()!=11){
                ToastUtils.showShort("手机号填写不正确");
                return;
            }

        }else if(view.getId()==R.id.tv_register){

            // Only the mobile number is checked for emptiness here; onTextChanged makes this
            // button unclickable while any of the four fields is empty.
            String strTel = editTel.getText().toString().trim();
            String verifyCode = editCode.getText().toString().trim();
            String pwd = editPwd.getText().toString().trim();
            String pwdTwice = editPwdTwice.getText().toString().trim();

            if(TextUtils.isEmpty(strTel)){
                return;
            }

            //没有选择注册协议并且是注册的情况下
            if(!agreement.isChecked()&&FLAG==REGISTER){
                ToastUtils.showShort("请勾选协议");
                return;
            }

            // Matching passwords pick the request by mode: register adds the invitation code,
            // reset omits it, and both carry the country code.
            if(TextUtils.equals(pwd,pwdTwice)){

                if(FLAG==REGISTER){
                    String inviteCode = editInviteCode.getText().toString().trim();
                    Map<String,String> registerMap = new HashMap<>();
                    registerMap.put("mobile",strTel);
                    registerMap.put("verifyCode",verifyCode);
                    registerMap.put("passwd",pwd);
                    registerMap.put("invitationCode",inviteCode);
                    registerMap.put("code",code);
                    mPresenter.registerByMobile(registerMap);
                }else if(FLAG==UPDATE_PASSWORD){
                    Map<String,String> registerMap = new HashMap<>();
                    registerMap.put("mobile",strTel);
                    registerMap.put("verifyCode",verifyCode);
                    registerMap.put("passwd",pwd);
                    registerMap.put("code",code);
                    mPresenter.resetPwdPo(registerMap);
                }

            }else{
                ToastUtils.showShort("两次输入的密码不一致");
            }

        }else if(view.getId()==R.id.agreement){

        }else if(view.getId()==R.id.tv_agreement){//注册协议

            // Opens the shared web view page with the agreement address suffixed by the version
            // string from AppUtil.
            ARouter.getInstance().build("/common_page/common_page_webview_activity").withString("id","")
                    .withString("url","http://m.app.example/agreement/"+ AppUtil.getAppVersionAndCode())
                    .withString("type", CommonWebViewActivity.privacy)
                    .withString("title","用户协议").navigation();

        }else if(view.getId()==R.id.tv_privacy_policy){

            ARouter.getInstance().build("/common_page/common_page_webview_activity").withString("id","")
                    .withString("url","http://m.app.example/privacy/"+AppUtil.getAppVersionAndCode())
                    .withString("type", CommonWebViewActivity.privacy)
                    .withString("title","隐私政策").navigation();

        }else if(view.getId()==R.id.ll_countries){
            // Started with request code 0 so the chosen country comes back through
            // onActivityResult.
            ARouter.getInstance()
                    .build("/mine/select_countries_activity")
                    .withString("title","选择国家")
                    .navigation(this,0);
        }
    }

    /**
     * *******************************************************************************
     * 倒计时
     */
    private int count = 60;
    /**
     * Sixty ticks one second apart count the button label down from 60; the timer is shared by the
     * verify-code click, register and onDestroy.
     */
    private CountDownTimer mTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // count is also read by onTextChanged: below 60 means a countdown is running, so the
            // verify button stays gray.
            count--;
            if (GetVerifyCode != null) {
                GetVerifyCode.setText(count+"秒后重试");
            }
        }

        @Override
        public void onFinish() {
            // Resets count to 60, which lets onTextChanged color the button again, then re-enables
            // it; all of this is skipped if the view is already unbound.
            if (GetVerifyCode != null) {
                count = 60;
                GetVerifyCode.setText("获取验证码");
                GetVerifyCode.setBackgroundResource(R.drawable.public_corner30_globalcolor_yuanjiao);
                GetVerifyCode.setClickable(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the views after the screen is gone.
        mTimer.cancel();
    }

    @Override
    public void showMessage(@NonNull String s) {

    }

    @Override
    public void bindSuccess(PersonalInfo personalInfo) {

    }

    @Override
    public void register(UserInfo userInfo) {
        // Stops the countdown, then leaves the screen.
        mTimer.cancel();
        onBackPressed();
    }

    @Override
    public void reset(boolean resetIsSuccess) {
        // Leaves only on success; a failed reset keeps the screen open and shows nothing here.
        if(resetIsSuccess){
            ToastUtils.showShort("找回密码成功");
            onBackPressed();
        }
    }

    @Override
    public void isSuccess(boolean success) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Untrimmed lengths are tested, so a field holding only spaces still counts as filled for
        // enabling submit.
        if(editTel.getText().toString().length()>0&&
           editCode.getText().toString().length()>0&&
                editPwd.getText().toString().length()>0&&
                        editPwdTwice.getText().toString().length()>0){

            tvRegister.setBackgroundResource(R.drawable.public_corner30_globalcolor_yuanjiao);
            tvRegister.setClickable(true);
        }else{

            tvRegister.setBackgroundResource(R.drawable.public_corner30_gray_yuanjiao);
            tvRegister.setClickable(false);
        }

        // The verify button turns colored only with a nonblank number and no countdown running
        // (count at 60); its clickability is left to the timer.
        if(editTel.getText().toString().trim().length()>0&&this.count>=60){
            GetVerifyCode.setBackgroundResource(R.drawable.public_corner30_globalcolor_yuanjiao);
        }else{
            GetVerifyCode.setBackgroundResource(R.drawable.public_corner30_gray_yuanjiao);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
