/*
 * Runs the launch screen. Once the component is set up, initData starts three independent requests
 * on the io scheduler and handles their replies on the main thread. One registers the device
 * signature and push client id and stores the returned client id. One stores a UI settings bean,
 * falling back to an empty bean. One fetches adverts and either shows them or opens the main
 * screen. Every route to the main screen goes through startMainActivity, and the activity finishes
 * itself whenever it pauses.
 */
package com.fenmevik.component.app.mvp.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.app.app.DataService;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.utils.AppUtil;
import com.fenmevik.component.commonsdk.utils.save.UIBean;
import com.fenmevik.component.commonsdk.utils.save.UISettingUtils;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.commonsdk.utils.statusbar.StatusBarUtil;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.githun.lvbing.mysplashview.Glideloader;
import com.igexin.sdk.PushManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.veldazo.qingtian.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.bzcoder.easyglide.EasyGlide;

/**
 * 启动页
 */
@Route(path = "/app/splash_activity")
public class SplashActivity extends BaseActivity {
    /**
     * Filled by the ARouter.inject call in setupActivityComponent; the name is the route path used
     * to look up the service.
     */
    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;
    @BindView(R.id.default_pic_logo)
    ImageView defaultPicLogo;
    @BindView(R.id.ad_pic)
    ImageView adPic;
    @BindView(R.id.jump_ad_layout_tx)
    TextView jumpAdLayoutTx;
    @BindView(R.id.time_count)
    TextView timeCount;
    @BindView(R.id.jump_ad_layout)
    LinearLayout jumpAdLayout;
    @BindView(R.id.guide_lay)
    FrameLayout guideLay;
    /**
     * Retrofit client built in setupActivityComponent; it must be set before initData starts its
     * requests.
     */
    DataService service;
    /**
     * Adverts from the latest advert response, assigned only when that list is non-empty.
     */
    private List<Advert> mList;
    boolean canSkip;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        service = ArmsUtils.obtainAppComponentFromContext(getBaseContext()).repositoryManager().obtainRetrofitService(DataService.class);
        // Runs the routed-field injection that fills dispatchNewsDetailService.
        ARouter.getInstance().inject(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentStatus(this, true);
        // The three requests are fired without waiting for each other, so their replies can arrive
        // in any order.
        getHashId();
        requestUIData();
        loadSplashView();
     }

    private void requestUIData() {
        service.advertTop().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseEntity<List<UIBean>>>() {
            @Override
            public void onSuccess(BaseEntity<List<UIBean>> entity) {
                // With code 200 the second element of the list is stored. A null list or one with
                // fewer than two items throws inside the try, so an empty UIBean is stored
                // instead; for example, a one-item list fails at get(1). A network failure stores
                // nothing.
                if(entity.getCode()==200){
                    try {
                        UISettingUtils.saveData(entity.getData().get(1));
                    }catch (Exception e){
                        UISettingUtils.saveData(new UIBean());
                    }
                }else{
                    UISettingUtils.saveData(new UIBean());
                }
            }

            @Override
            public void onFail(Throwable t) {

            }
        });
    }

    private void getHashId() {
        Map<String, String> map = AppUtil.getDeviceSignatureMap(this);
        // Adds the push client id to the signature map before sending, so the map returned by
        // getDeviceSignatureMap must be mutable.
        map.put("push_client", PushManager.getInstance().getClientid(this));
        service.getHashId(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClientEntity>() {
                    @Override
                    public void onSuccess(ClientEntity clientEntity) {
                        // The client id is updated only for a non-null reply with code 200; any
                        // other reply leaves the stored id unchanged.
                        if (clientEntity != null) {
                            if (clientEntity.getCode() == 200) {
                                UserConfigUtil.setClientId(clientEntity.getData().getHash_id());
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable t) {
                    }
                });

    }


    private void loadSplashView() {
        service.advert()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<List<Advert>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<Advert>> listBaseEntity) {
                        // A failed flag, a null list or an empty list skips the splash view, so
                        // the view is shown only with at least one advert.
                        if (!listBaseEntity.isSuccess() || listBaseEntity.getData() == null || listBaseEntity.getData().isEmpty()) {
                            startMainActivity();
                            return;
                        }
                        mList = listBaseEntity.getData();

                        // Shows the adverts. Tapping an image opens the main screen and, over it,
                        // the web page for its action URL with an empty id and title, since this
                        // screen closes when it is covered. Dismissal opens the main screen.
                        SplashView.showSplashView(SplashActivity.this, listBaseEntity.getData(), new SplashView.OnSplashViewActionListener() {

                            @Override
                            public void onSplashImageClick(String actionUrl, SplashView v) {
                                startMainActivity();
                                ARouter.getInstance().build("/common_page/common_page_webview_activity")
                                        .withString("id", "")
                                        .withString("url", actionUrl) .withString("title", "")
                                        .navigation();
                            }

                            @Override
                            public void onSplashViewDismiss(boolean initiativeActive) {
                                // Does nothing once the activity is destroyed, for instance after
                                // a tap or the skip control has already opened the main screen and
                                // onPause finished this one, so the main screen is not opened a
                                // second time.
                                if (isDestroyed()){
                                    return;
                                }
                                startMainActivity();
                            }
                        }, new GlideImageLoader());
                    }

                    @Override
                    public void onFail(Throwable t) {
                        startMainActivity();
                    }
                });
    }

    /**
     * Forwards the launch intent's extras to the main screen. String concatenation turns a missing
     * extra into the text "null" and a missing id into "-1". For example, a launch with no extras
     * sends id "-1" and type "null". category_id and date are passed as they are and may be null.
     * The whole extras bundle also goes along under PUSH_KEY, and CLEAR_TOP reuses an existing
     * main screen in the task instead of stacking a new one.
     */
    private void startMainActivity() {
        Intent intent = getIntent();
        int id = intent.getIntExtra("id", -1);
        String type = intent.getStringExtra("type");
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        String categoryId = intent.getStringExtra("categoryId");
        String date = intent.getStringExtra("date");
        ARouter.getInstance().build("/app/main_activity")
                .withString("id", id + "")
                .withString("type", type + "")
                .withString("url", url + "")
                .withString("title", title + "")
                .withString("category_id", categoryId)
                .withString("date", date)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withTransition(R.anim.public_alpha_in, R.anim.public_alpha_out)
                .withBundle("PUSH_KEY", getIntent().getExtras())
                .navigation();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }


    /**
     * Finishing on every pause ends this screen as soon as another covers it, so back never
     * returns here. This is why the image tap opens the main screen first.
     */
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }

    /**
     * The skip control goes straight to the main screen; the resulting pause then finishes this
     * activity.
     */
    @OnClick(R.id.jump_ad_layout)
    public void onViewClicked() {
        startMainActivity();
    }

    /**
     * Member class with the same name as the package's top-level GlideImageLoader. Inside this
     * activity the simple name resolves to this class, so it is the one passed to showSplashView.
     * Being non-static, each instance holds a reference to the activity.
     */
    public class GlideImageLoader extends Glideloader {
        @Override
        public void displayImage(Context context, Object image, ImageView imageView) {
            EasyGlide.loadImage(context, image.toString(), imageView, R.color.public_color_transparent);
        }

        @Override
        public void preDisplayImage(Context context, Object image) {
            EasyGlide.preloadImage(context, image.toString());
        }
    }

}
