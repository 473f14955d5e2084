/*
 * Routed fragment that shows news categories as tabs over a view pager, acting as the view for
 * NewsNavigationPresenter. On its first lazy load it runs ARouter injection, then asks the
 * presenter for the menu of its routed type and the weather service for the current temperature
 * and icon. The presenter's callbacks switch the loading layout between loading, content and error
 * and rebuild the tab strip. Page changes and destruction act on the video player, and back
 * presses go to the player before child fragments.
 */
package com.fenmevik.component.newstwo.mvp.navigation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.fragment.BackHandlerHelper;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonres.base.fragment.FragmentBackHandler;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonservice.weather.AllWeatherBean;
import com.fenmevik.component.commonservice.weather.BaseWeatherBean;
import com.fenmevik.component.commonservice.weather.OnWeatherCallBack;
import com.fenmevik.component.commonservice.weather.WeatherService;
import com.fenmevik.component.jzvideoplayer.CommonVideoView;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.navigation.di.DaggerNewsNavigationFragmentComponent;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Inject;

@Route(path = "/news/video_navigation_fragment")
public class VideoNavigationFragment extends BaseLazyLoadFragment<NewsNavigationPresenter> implements NewsNavigationContract.View, FragmentBackHandler {

    @BindView(R2.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;

    /**
     * Injected by the Dagger component built in setupFragmentComponent and attached to the view
     * pager in initData.
     */
    @Inject
    NewsNavigationAdapter mAdapter ;

    @BindView(R2.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R2.id.iv_weather_logo)
    ImageView ivWeatherLogo;
    @BindView(R2.id.tv_weather_logo)
    TextView tvWeatherLogo;
    @BindView(R2.id.tab_add_tvId)
    TextView addTab;

    @Autowired(name = "/weather/service/weather_setting")
    WeatherService weatherService;

    /**
     * Route argument for the menu type; set only when lazyLoadData runs the ARouter injection, so
     * it is null before the first load.
     */
    @Autowired(name = "type")
    String type;
    @BindView(R2.id.base_loading_view)
    LoadingLayout loadingLayout;

    /**
     * Injection must precede requestData, which reads both type and weatherService.
     */
    @Override
    public void lazyLoadData() {
        // 开启自动装配
        ARouter.getInstance().inject(this);
        requestData();
    }

    /**
     * Shared by the first load and the retry button; weather is skipped when no weather service
     * was found.
     */
    private void requestData() {
        mPresenter.requestNavigationData(type);
        if (weatherService != null) {
            weatherService.getBaseWeatherData(new OnWeatherCallBack() {
                @Override
                public void loadBaseWeatherData(BaseWeatherBean baseWeatherBean) {
                    if (baseWeatherBean != null) {
                        // Only the first live entry is used; a temperature of 21 shows as "21 C°".
                        tvWeatherLogo.setText(baseWeatherBean.getLives().get(0).getTemperature() + " C°");
                        ivWeatherLogo.setImageResource(baseWeatherBean.getLives().get(0).getWeatherIcon());
                    }
                }

                @Override
                public void loadAllWeatherData(AllWeatherBean allWeatherBean) {

                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.newstwo_fragment_video_nav;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNewsNavigationFragmentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Hidden on this screen; its branch in onClick is empty.
        addTab.setVisibility(View.GONE);

        loadingLayout.setLoadingImage(R.mipmap.loading_news_list);

        // Retry re-runs both the menu request and the weather lookup.
        loadingLayout.setOnRetryClickListener(view -> {
            //重试点击
            requestData();
        });

        viewPager.setAdapter(mAdapter);
        // Ten pages on each side of the current one stay alive, so switching among them keeps
        // their fragments.
        viewPager.setOffscreenPageLimit(10);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // If the current player is still preparing, all videos are released before the new
                // page is shown.
                if (JZVideoPlayerManager.getCurrentJzvd() != null &&
                        (JZVideoPlayerManager.getCurrentJzvd().currentState == JZVideoPlayer.CURRENT_STATE_PREPARING ||
                                JZVideoPlayerManager.getCurrentJzvd().currentState == JZVideoPlayer.CURRENT_STATE_PREPARING_CHANGING_URL)) {
                    CommonVideoView.releaseAllVideos();
                }
                // Called on every page change, after any release above.
                CommonVideoView.goOnPlayOnPause();
            }
        });

        // Comes after setAdapter because the tab strip takes its tabs from the pager's adapter.
        tabLayout.setViewPager(viewPager);

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * The presenter's loading, content and error states map to the three LoadingLayout screens.
     */
    @Override
    public void showLoading() {
        loadingLayout.showLoading();
    }

    @Override
    public void hideLoading() {
        loadingLayout.showContent();
    }

    @Override
    public void showError() {
        loadingLayout.showError();
    }

    /**
     * Both address callbacks are empty here; the presenter calls them only after its no-argument
     * load, which sort triggers.
     */
    @Override
    public void isTabAppointAddress(String addressName) {

    }

    @Override
    public void changeAddress(String addressName) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void refreshTabLayout() {
        tabLayout.notifyDataSetChanged();
    }

    @Override
    public FragmentManager getViewFragmentManager() {
        return getChildFragmentManager();
    }

    /**
     * Used by the presenter as the context for request setup and location init; null when the
     * fragment is not attached.
     */
    @Override
    public Context getViewActivity() {
        return getActivity();
    }

    @Override
     public void setData(@Nullable Object data) {

    }

    @OnClick({R2.id.iv_top_search, R2.id.iv_weather_logo,
            R2.id.tv_weather_logo, R2.id.iv_tel, R2.id.iv_report, R2.id.tab_add_tvId})
    public void onClick(View view) {
        // Both weather views open the weather screen; the add-tab id does nothing.
        if (view.getId() == R.id.iv_top_search) {
            ARouter.getInstance().build("/search/search_activity").navigation();
        } else if (view.getId() == R.id.iv_tel) {
            DialogFragment mDialog = (DialogFragment)ARouter.getInstance().build("/common_page/tel_dialog_fragment").navigation();
            mDialog.show(getChildFragmentManager(),"TEL");
        } else if (view.getId() == R.id.iv_report) {
            ARouter.getInstance().build("/news/news_activity_and_factlist_activity").navigation();
        } else if (view.getId() == R.id.iv_weather_logo || view.getId() == R.id.tv_weather_logo) {
            ARouter.getInstance().build("/weather/weather_activity").navigation();
        }else if(view.getId() == R.id.tab_add_tvId){

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all video players after the base destroy.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public boolean onBackPressed() {
        if(JZVideoPlayer.backPress()){
            return true;
        }
        // Child fragments are offered the press; true when one of them handled it.
        return BackHandlerHelper.handleBackPress(this);
    }
}
