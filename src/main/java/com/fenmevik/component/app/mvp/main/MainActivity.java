/*
 * Hosts the app's bottom-tab home screen: a CommonTabLayout kept in step with a ViewPager whose
 * fragments come from ARouter routes chosen by tab title. On creation it sets up the push SDK
 * (after a permission request when one is needed) and registers with WeChat. initData then runs
 * auto-login, builds the tabs, checks for an app upgrade (falling back to a privacy-policy check
 * when none is offered), and starts a location fix once location permission is granted. ARouter
 * injects the notify fields from the intent extras, both at launch and in onNewIntent, and
 * startNotifyIntent opens a news detail page from them. onDestroy releases the receiver and
 * location client that onCreate and getLocation created.
 */
package com.fenmevik.component.app.mvp.main;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.transition.Explode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.fenmevik.component.app.app.DataService;
import com.fenmevik.component.app.mvp.upgrade.VersionUpgradeDialog;
import com.fenmevik.component.app.mvp.upgrade.bean.AppUpgrade;
import com.fenmevik.component.app.mvp.upgrade.down.DownloadManager;
import com.fenmevik.component.commonpage.mvp.privacypolicy.PrivacyPolicyDialog;
import com.fenmevik.component.commonpage.mvp.privacypolicy.bean.PrivacyEntity;
import com.fenmevik.component.commonpage.mvp.webview.JsInterface;
import com.fenmevik.component.commonpage.mvp.webview.entity.LocationConstant;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.base.fragment.BackHandlerHelper;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.commonsdk.utils.AppUtil;
import com.fenmevik.component.commonsdk.utils.ArouterUtil;
import com.fenmevik.component.commonsdk.utils.StringUtils;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.commonsdk.utils.save.UIBean;
import com.fenmevik.component.commonsdk.utils.save.UISettingUtils;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.commonservice.mine.MineService;
import com.fenmevik.component.commonservice.news.NewsService;
import com.fenmevik.component.commonservice.weather.WeatherService;
import com.fenmevik.component.jzvideoplayer.CommonVideoView;
import com.fenmevik.newscomponent.getui.DemoIntentService;
import com.fenmevik.newscomponent.getui.DemoPushService;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.internet.Bottomicons;
import com.flyco.tablayout.internet.ImageLoaderListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.githun.lvbing.mysplashview.Advert;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.veldazo.qingtian.BuildConfig;
import com.veldazo.qingtian.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

@Route(path = "/app/main_activity")
public class MainActivity extends BaseActivity {
    /**
     * Index of the tab titled 圈子, which needs a login before it can be shown; it stays -1 when no
     * title matches, and then no position equals it, so neither tab gate fires.
     */
    private int circlePosition = -1;
    @Autowired(name = "/news/service/news_setting")
    NewsService newsService;
    @Autowired(name = "/weather/service/weather_setting")
    WeatherService weatherService;
    @Autowired(name = "/mine/service/auto_login")
    MineService mineService;
    /**
     * Retrofit service for the upgrade and privacy requests, set in setupActivityComponent.
     */
    DataService service;

    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    /**
     * These fields are filled from the intent extras with these keys by ARouter inject;
     * startNotifyIntent reads them to decide whether to open a detail page.
     */
    @Autowired(name = "id")
    String notifyNewsId;
    @Autowired(name = "type")
    String notifyNewsType;
    @Autowired(name = "url")
    String notifyNewsUrl;
    @Autowired(name = "title")
    String notifyNewsTitle;
    @Autowired(name = "category_id")
    String notifyCategoryId;
    @Autowired(name = "date")
    String notifyDate;
    @Autowired(name = "advertList")
    ArrayList<Advert> adverts;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Both the Retrofit service and the injected fields must be ready before initData, which
        // uses service in getApp and the notify fields in startNotifyIntent.
        service = ArmsUtils.obtainAppComponentFromContext(getBaseContext()).repositoryManager().obtainRetrofitService(DataService.class);
        ARouter.getInstance().inject(this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent and the next inject see the new intent rather than the one the
        // activity was first started with.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        Bundle extras = getIntent().getExtras();
        // Falls back to reading the url extra directly when injection left notifyNewsUrl null or
        // empty.
        if ((notifyNewsUrl==null||notifyNewsUrl.isEmpty()) && extras != null){
            notifyNewsUrl = extras.getString("url");
        }
        startNotifyIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so the Explode
        // transitions are set up ahead of super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setEnterTransition(new Explode());
            getWindow().setExitTransition(new Explode());
        }
        super.onCreate(savedInstanceState);
        PackageManager pkgManager = getPackageManager();

        boolean phoneSatePermission = pkgManager.checkPermission(Manifest.permission.READ_PHONE_STATE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        boolean sdCardWritePermission =
                pkgManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED;

        // When permission is missing, the push SDK is initialized later in
        // onRequestPermissionsResult instead of here; either way it is initialized once one of the
        // two paths runs.
        if (Build.VERSION.SDK_INT >= 23 && !sdCardWritePermission || !phoneSatePermission) {
            requestPermission();
        } else {
            PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);
        }
        // The intent service is registered on every launch, whichever branch above ran.
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);
        final IWXAPI api = WXAPIFactory.createWXAPI(this, wxAppId, true);
        api.registerApp(wxAppId);
        // The receiver is kept in a field so onDestroy can unregister it; on each refresh
        // broadcast it registers the app id again with the same api instance.
        registerReceiver(wxRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(wxAppId);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        jumpToOtherPage();

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initModule();
        commonTabLayout = findViewById(R.id.common_tab_layout);
        viewPager = findViewById(R.id.view_pager);

        // A limit of 10 is more than the five tabs, so every page's fragment stays alive once
        // created instead of being destroyed when off screen.
        viewPager.setOffscreenPageLimit(10);

        // Scans every title; if a title repeated, the last match would win.
        for (int i = 0, j = mTitles.length; i < j; i++) {
            if (TextUtils.equals("圈子", mTitles[i])) {
                circlePosition = i;
            }
        }

        // The tabs must exist before the location request and the notify jump, which may open
        // pages on top of this one.
        initTabLayout();
        getApp();
        // getLocation runs only if the user grants fine location; a refusal leaves
        // LocationConstant untouched.
        new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted){
                    getLocation();
                }
            }
        });

        startNotifyIntent();

    }

    /**
     * Opens a detail page in two cases: an id that is neither empty nor "-1", or, without a usable
     * id, a non-empty category id with type "zaobobao". Both cases pass the same arguments, and
     * nothing happens while the dispatch service is null.
     */
    private void startNotifyIntent() {
        if (!TextUtils.isEmpty(notifyNewsId)&&!TextUtils.equals("-1",notifyNewsId)&&dispatchNewsDetailService!=null){
            dispatchNewsDetailService.startNewsDetailActivity(notifyNewsType, notifyNewsId, notifyNewsUrl, notifyNewsTitle,"",notifyCategoryId,notifyDate);
        }else if (!TextUtils.isEmpty(notifyCategoryId) && !TextUtils.isEmpty(notifyNewsType) && notifyNewsType.equals("zaobobao")&&dispatchNewsDetailService!=null){
            dispatchNewsDetailService.startNewsDetailActivity(notifyNewsType, notifyNewsId, notifyNewsUrl, notifyNewsTitle,"",notifyCategoryId,notifyDate);
        }
    }

    /**
     * Sends the sku, the value 1 and the app version to the server; on the main thread, status 1
     * shows the upgrade dialog, and any other status moves on to getPrivacy, so the privacy check
     * runs only when no upgrade is offered.
     */
    private void getApp(){
        service.app(BuildConfig.sku,1, AppUtil.getAppVersionAndCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<AppUpgrade>>() {
                    @Override
                    public void onSuccess(BaseEntity<AppUpgrade> appUpgrade) {
                        if (appUpgrade.isSuccess()){
                            AppUpgrade data = appUpgrade.getData();
                            if (data.getStatus()==1){
                                final VersionUpgradeDialog versionUpgradeDialog = new VersionUpgradeDialog();
                                versionUpgradeDialog.setInfo(data.getNewfeature(),data.getUrl(),data.getIsforced());
                                versionUpgradeDialog.setOnDownloadApkLintenner(new VersionUpgradeDialog.OnDownloadApkLintenner() {
                                    @Override
                                    public void downloadApk(String url) {
                                        // Stops when the URL is empty or storage is not mounted,
                                        // before any dialog is shown.
                                        if (TextUtils.isEmpty(url))return;
                                        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
                                        if (!sdCardExist) {
                                            ToastUtils.showShort("未检测到SD卡");
                                            return;
                                        }
                                        //进度条
                                        final ProgressDialog mProgressDialog = new ProgressDialog(MainActivity.this);
                                        //设置水平进度条
                                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                        //设置进度条的标题
                                        mProgressDialog.setTitle("正在下载,请稍候...");
                                        //设置是否可以点击弹出框以外的区域取消弹出框
                                        mProgressDialog.setCancelable(false);
                                        //显示进度条
                                        mProgressDialog.show();
                                        // Each download gets its own manager; its listener drives
                                        // the non-cancelable dialog until done is reported.
                                        DownloadManager downloadManager = new DownloadManager(MainActivity.this);
                                        downloadManager.setProgressListener(new DownloadManager.ProgressListener() {
                                            @Override
                                            public void progressChanged(long bytesRead, long contentLength, boolean done) {
                                                if (done) {
                                                    mProgressDialog.dismiss();
                                                } else {
                                                    // Converts bytes to a percent; for example 512 of
                                                    // 2048 bytes gives 0.25 × 100 = 25.
                                                    mProgressDialog.setProgress((int)(((bytesRead * 1.0f) / contentLength) * 100));
                                                }
                                            }
                                        });
                                        if (StringUtils.isNotEmpty(url)) {
                                            downloadManager.start(url);
                                        }
                                    }
                                });
                                versionUpgradeDialog.show(getSupportFragmentManager(), "VersionUpgradeDialog");
                            }else{
                                getPrivacy();
                            }
                        }
                    }

                    // A failed request is ignored, so neither the upgrade dialog nor the privacy
                    // check appears.
                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }
    /**
     * Sends the stored privacy version with the sku; when the reply has status 1, the entity is
     * passed to PrivacyPolicyDialog as the parcelable argument "privacy".
     */
    private void getPrivacy(){
        Log.v("---demo","first");
        String privacyVersion = UserConfigUtil.getPrivacyVersion();
        Log.v("---demo",privacyVersion+"---qtcm-zgqt");
        service.privacy(BuildConfig.sku,privacyVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<PrivacyEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<PrivacyEntity> appUpgrade) {
                        Log.v("---demo","---"+new Gson().toJson(appUpgrade));
                        if (appUpgrade.isSuccess()){
                            PrivacyEntity data = appUpgrade.getData();
                            if (data.getStatus()==1){
                                PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog();
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("privacy",data);
                                privacyPolicyDialog.setArguments(bundle);
                                privacyPolicyDialog.show(getSupportFragmentManager(),"PrivacyPolicyDialog");
                            }
                        }
                    }

                    // On failure nothing is shown, and the check runs again only on a later
                    // initData.
                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }
    /**
     * Creates the client stored in mlocationClient, which onDestroy releases. Results are
     * published through the static LocationConstant.lat and lon strings for other screens to read.
     */
    private void getLocation() {
        mlocationClient = new AMapLocationClient(this);

//初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
//设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // A null result is ignored; error code 0 means success, and any other code is only
                // logged.
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        amapLocation.getLocationType();//获取当前定位结果来源
                        LocationConstant.lat=String.valueOf(amapLocation.getLatitude());//获取纬度
                        LocationConstant.lon=String.valueOf(amapLocation.getLongitude());//获取经度
                        amapLocation.getAccuracy();//获取精度信息
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date(amapLocation.getTime());
                        df.format(date);//定位时间
                        Log.i("示例用户","获取纬度="+amapLocation.getLatitude()+",获取经度="+amapLocation.getLongitude());
                        // Stopping after the first success means the 2000 ms interval only repeats
                        // while fixes keep failing.
                        mlocationClient.stopLocation();
                    } else {
                        //定位失败时，可以通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());

                    }
                }
            }
        });
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for a new fix every 2000 ms until stopLocation is called in the listener.
        mLocationOption.setInterval(2000);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * Auto-login runs only if the mine service was found by ARouter.
     */
    private void initModule() {
        if (mineService!=null) mineService.autoLogin();
    }

    /**
     * Treats the keyboard as shown when the window's visible frame ends more than 100 dp above the
     * view's bottom; for example, at density 3 the gap must exceed 300 px.
     */
    private boolean isKeyboardShown(View rootView) {
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    public static final String ON_COMMENT_CLICK_LISTENER = "Listener";

    /**
     * mTitles and both icon arrays are read at the same index in initTabLayout, so they must keep
     * the same length and order; a title without icons would throw.
     */
    private String[] mTitles = {"新闻", "服务", "青豆子", "互动", "我的"};
    private CommonTabLayout commonTabLayout;
    private ViewPager viewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private int[] mIconUnselectIds = {
            R.mipmap.tab_news, R.mipmap.tab_square, R.mipmap.tab_yanghuo,
            R.mipmap.tab_interactive, R.mipmap.tab_mine};
    private int[] mIconSelectIds = {
            R.mipmap.tab_news_select, R.mipmap.tab_square_select, R.mipmap.tab_yanghuo_select,
            R.mipmap.tab_interactive_select, R.mipmap.tab_mine_select};
    /**
     * One entry per title, built in initTabLayout and given to the tab layout.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Builds tab entities, then one fragment per title, then wires the tab layout and pager so
     * that each one follows the other.
     */
    private void initTabLayout() {
        for (int i = 0; i < mTitles.length; i++) {

            // A per-index bottom icon from UISettingUtils overrides the local mipmaps.
            // getBottomicons is only called when that entry exists.
            if(UISettingUtils.getBottom(i)!=null){
                mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i], getBottomicons(i)));
            }else{
                mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
            }

        }

        // The tab layout calls this loader for remote icon URLs; Glide loads selected and
        // unselected images the same way.
        commonTabLayout.setImageLoaderListener(new ImageLoaderListener() {
            @Override
            public void loadSelectImage(ImageView imageView, String url, int position) {
                Glide.with(MainActivity.this).load(url).into(imageView);
            }

            @Override
            public void loadUnSelectImage(ImageView imageView, String url, int position) {
                Glide.with(MainActivity.this).load(url).into(imageView);
            }
        }).

                setTabData(mTabEntities);


        // Picks each fragment by matching its title; a title with no branch adds null, so
        // mFragments keeps the same size and order as mTitles and the adapter's indexes line up.
        for (int i = 0; i < mTitles.length; i++) {
            Fragment fragment = null;
            String mTitle = mTitles[i];
            if ("新闻".equals(mTitle)) {
                // The ARouter navigation result is passed through ArouterUtil.getFragmentInstance
                // with the tab index before use.
                fragment = (Fragment) ARouter.getInstance().build("/news/news_navigation_fragment").navigation();
                fragment = ArouterUtil.getFragmentInstance(fragment, i);
             } else if ("天气".equals(mTitle)) {
                fragment = (Fragment) ARouter.getInstance().build("/weather/weather_fragment").navigation();
                fragment = ArouterUtil.getFragmentInstance(fragment, i);
            } else if ("活动".equals(mTitle)) {
                fragment = (Fragment) ARouter.getInstance().build("/activity/activity_list_fragment").navigation();
                fragment = ArouterUtil.getFragmentInstance(fragment, i);
            } else if ("我的".equals(mTitle)) {
                fragment = (Fragment) ARouter.getInstance().build("/mine/mine_fragment").navigation();
                fragment = ArouterUtil.getFragmentInstance(fragment, i);
            } else if ("电视".equals(mTitle)) {
                fragment = (Fragment) ARouter.getInstance().build("/tv/tv_fragment").navigation();
                fragment = ArouterUtil.getFragmentInstance(fragment, i);
            } else if ("政务".equals(mTitle)) {
                fragment = (Fragment) ARouter.getInstance().
                        build("/news/news_list_fragment_with_padding")
                        .withString("id","12869")
                        .navigation();
                fragment = ArouterUtil.getFragmentInstance(fragment, i);
            } else if ("生活".equals(mTitle)) {
                fragment = (Fragment) ARouter.getInstance().
                        build("/news/news_list_fragment_with_padding")
                        .withString("id","12932")
                        .navigation();
                fragment = ArouterUtil.getFragmentInstance(fragment, i);
            } else if ("圈子".equals(mTitle)) {
                fragment = (Fragment) ARouter.getInstance().build("/sns/sns_topic_container_fragment").navigation();
                fragment = ArouterUtil.getFragmentInstance(fragment, i);
            } else if ("服务".equals(mTitle)) {
                fragment = (Fragment) ARouter.getInstance().build("/news/news_service_fragment").navigation();
                fragment = ArouterUtil.getFragmentInstance(fragment, i);
            } else if ("互动".equals(mTitle)) {
                fragment = (Fragment) ARouter.getInstance().build("/news/news_activity_and_factlist_fragment").navigation();
                fragment = ArouterUtil.getFragmentInstance(fragment, i);
            }else if ("问政".equals(mTitle)) {
                fragment = (Fragment) ARouter.getInstance().build("/common_page/common_page_ask_policy_fragment").withString("url", "http://ask.example/putuo/wapwzIndex.html")
                        .withString("type","问政").withString("title","问政").navigation();
                fragment = ArouterUtil.getFragmentInstance(fragment, i);
            }else if ("商城".equals(mTitle)) {
                fragment = (Fragment) ARouter.getInstance().build("/common_page/common_page_webview_fragment").withString("id", "")
                        .withString("url","https://shop.example/distributor/index/1.html?visfrom=88&stemfrom=android")
                        .withString("type", "").withString("title", "").withBoolean("unhide",true)
                        .navigation();
                fragment = ArouterUtil.getFragmentInstance(fragment, i);
            }else if ("洋货".equals(mTitle)) {
                fragment = (Fragment) ARouter.getInstance().build("/common_page/common_page_ask_policy_fragment").withString("url", "https://shop.example/distributor/productTab/2498/1.html?visfrom=88")
                        .withBoolean("statusvisible",true).navigation();
                fragment = ArouterUtil.getFragmentInstance(fragment, i);
            } else if ("青豆子".equals(mTitle)) {
                fragment = (Fragment) ARouter.getInstance().build("/common_page/common_page_webview_fragment").withString("url", "http://beans.example/app/").withBoolean("qingdouzi_mode",true).withString("title", "青豆子")
                        .navigation();
                fragment = ArouterUtil.getFragmentInstance(fragment, i);
            } else if ("文明实践".equals(mTitle)) {
                fragment = (Fragment) ARouter.getInstance().build("/common_page/common_page_practice_fragment").withString("url", "https://practice.example/wmsj")
                        .navigation();
                fragment = ArouterUtil.getFragmentInstance(fragment, i);
            }
            else if ("视频".equals(mTitle)) {
                fragment = (Fragment) ARouter.getInstance().build("/news/video_navigation_fragment").withString("type","video").navigation();
                fragment = ArouterUtil.getFragmentInstance(fragment, i);
            }
            mFragments.add(fragment);
        }

        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Guards the 圈子 tab by token: the highlight is first set back to the page
                // currently shown, then login opens, so the tabs and pages stay in step.
                if (position == circlePosition && TextUtils.isEmpty(UserConfigUtil.getToken())) {
                    //先恢复再跳转
                    commonTabLayout.setCurrentTab(viewPager.getCurrentItem());
                    ARouter.getInstance().build("/mine/login_activity").navigation();
                } else {
                    // Passing false switches pages without a smooth scroll.
                    viewPager.setCurrentItem(position, false);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Swiping onto the guarded page is checked with the login flag rather than the
                // token; the pager goes back to the current tab, whose highlight is reset, and
                // then login opens.
                if (position == circlePosition && !UserInfoContainer.isIsLogin()) {
                    viewPager.setCurrentItem(commonTabLayout.getCurrentTab(), false);
                    commonTabLayout.setCurrentTab(commonTabLayout.getCurrentTab());
                    ARouter.getInstance().build("/mine/login_activity").navigation();
                } else {
                    // Keeps the tab highlight in step with pages changed by swipe or by
                    // setCurrentItem calls such as showServiceTab.
                    commonTabLayout.setCurrentTab(position);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Copies each field of the stored bottom-icon bean for index i into the tab library's
     * Bottomicons; initTabLayout calls it only after getBottom(i) returned non-null.
     */
    private Bottomicons getBottomicons(int i) {
        UIBean.BottomiconsBean stored = UISettingUtils.getBottom(i);
        Bottomicons bottomicons = new Bottomicons();
        bottomicons.setIcon(stored.getIcon());
        bottomicons.setBgicon(stored.getBgicon());
        bottomicons.setName(stored.getName());
        bottomicons.setBgname(stored.getBgname());
        bottomicons.setRemind(stored.getRemind());
        bottomicons.setStatus(stored.getStatus());
        bottomicons.setSort(stored.getSort());
        return bottomicons;
    }

    private long mPressedTime;

    @Override
    public void onBackPressed() {
        // Child fragments get the back press first; only if none handles it does the exit check
        // run.
        if (!BackHandlerHelper.handleBackPress(MainActivity.this)) {
            long mNowTime = System.currentTimeMillis();//获取第一次按键时间
            // Two presses within 2000 ms exit. For example, mPressedTime starts at 0, so the first
            // press shows the toast and stores its time; a second press 1500 ms later is not over
            // 2000 and goes on to super.onBackPressed.
            if ((mNowTime - mPressedTime) > 2000) {//比较两次按键时间差
                ArmsUtils.makeText(getApplicationContext(), "再按一次退出");
                mPressedTime = mNowTime;
            } else {//退出程序
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to JsInterface, which handles the scan results.
        JsInterface.onScanResult(requestCode, resultCode, data);
    }

    /**
     * 个推start
     */
    private static final int REQUEST_PERMISSION = 0;

    /**
     * Asks for storage and phone-state together; the reply arrives in onRequestPermissionsResult
     * under REQUEST_PERMISSION.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                REQUEST_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The push SDK is initialized whether or not both permissions were granted; the only
        // difference is the warning logged when they were not.
        if (requestCode == REQUEST_PERMISSION) {
            // Length 2 matches the two permissions requested in requestPermission.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
            } else {
                Log.e(TAG, "We highly recommend that you need to grant the special permissions before initializing the SDK, otherwise some "
                        + "functions will not work");
                PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);

            }
        } else {
            // Request codes other than REQUEST_PERMISSION go to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Push service class passed to PushManager.initialize once the permission reply arrives.
     */
    private Class userPushService = DemoPushService.class;

    /**
     * 个推end
     */

    /**
     * ViewPager适配器
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Pages are read from mFragments and titles from mTitles by position, so both lists must
         * stay the same length.
         */
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    //跳转到其他页面
    private void jumpToOtherPage() {
        Timber.d("跳转页面");
    }

    /**
     * An EventBus event with this tag, delivered on the main thread, switches the pager to the 服务
     * page without animation; onPageSelected then moves the tab highlight to match.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "news/news_menu_service_to_service_fragment")
    public void showServiceTab(Object msg) {
        for (int i = 0; i < mTitles.length; i++) {
            if (mTitles[i].equals("服务")) {
                viewPager.setCurrentItem(i, false);
            }
        }

    }

    private boolean isFirst = true;
    private BroadcastReceiver wxRefreshReceiver;
    private AMapLocationClient mlocationClient;

    /**
     * App id used by createWXAPI and by each registerApp call in onCreate and in the refresh
     * receiver.
     */
    public static String wxAppId = "YOUR_WECHAT_APP_ID";

    @Override
    protected void onPause() {
        super.onPause();
        // Passes the pause on to CommonVideoView each time the activity pauses.
        CommonVideoView.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all players, the WeChat receiver and the location client once the activity is gone.
        CommonVideoView.releaseAllVideos();
        // Each release is guarded by a null check: the receiver is set only in onCreate, and the
        // location client only once getLocation has run.
        if (wxRefreshReceiver != null) unregisterReceiver(wxRefreshReceiver);
        if (mlocationClient != null) mlocationClient.onDestroy();
    }
}
