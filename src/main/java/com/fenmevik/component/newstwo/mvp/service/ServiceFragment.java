/*
 * Builds the service tab page: a weather badge in the header and a pager of tabs loaded from the
 * server's "service" navigation menu. setupFragmentComponent must run first, because it creates
 * the Retrofit service and injects weatherService that the later steps use. initData wires the
 * retry button, loads the weather and hides the search bar, while lazyLoadData starts the menu
 * request. requestMenu fills mListFragment and mTitles in step, one fragment and one title per
 * handled menu item, and then hands both lists to a new MyPagerAdapter that backs the ViewPager
 * and TabLayout.
 */
package com.fenmevik.component.newstwo.mvp.service;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonservice.weather.AllWeatherBean;
import com.fenmevik.component.commonservice.weather.BaseWeatherBean;
import com.fenmevik.component.commonservice.weather.OnWeatherCallBack;
import com.fenmevik.component.commonservice.weather.WeatherService;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.NewsListService;
import com.fenmevik.component.newstwo.mvp.navigation.entity.MenuEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Registered with ARouter under this path, so other modules create it by path rather than by
 * class.
 */
@Route(path = "/news/news_service_fragment", name = "服务模块")
public class ServiceFragment extends BaseLazyLoadFragment {

    @BindView(R2.id.tablayout_service)
    TabLayout mTablayout;
    @BindView(R2.id.vp_service)
    ViewPager mViewPager;
    @BindView(R2.id.web_back)
    AppCompatImageView webBack;
    @BindView(R2.id.root)
    LoadingLayout loadingView;
    @BindView(R2.id.iv_weather_logo)
    ImageView ivWeatherLogo;
    @BindView(R2.id.tv_weather_logo)
    TextView tvWeatherLogo;
    @BindView(R2.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R2.id.iv_top_search)
    ImageView ivSearch;
    @BindView(R2.id.iv_tel)
    ImageView ivTel;
    @BindView(R2.id.iv_report)
    ImageView ivReport;
    /**
     * Rebuilt on every successful menu load; it holds the same list objects as the fields below.
     */
    MyPagerAdapter adapter;
    NewsListService service;
    /**
     * Index i here and index i in mTitles describe the same tab; requestMenu always adds to both
     * together.
     */
    public List<Fragment> mListFragment = new ArrayList<>();
    public List<String> mTitles = new ArrayList<>();

    /**
     * Filled by ARouter.getInstance().inject(this) in setupFragmentComponent, and left null when
     * no provider is found, which requestData checks for.
     */
    @Autowired(name = "/weather/service/weather_setting")
    WeatherService weatherService;

    @Override
    public void lazyLoadData() {
        requestMenu();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.newstwo_fragment_service;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Must run before lazyLoadData or the retry button, since requestMenu calls service
        // without a null check.
        service = ArmsUtils.obtainAppComponentFromContext(getActivity())
                .repositoryManager()
                .obtainRetrofitService(NewsListService.class);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Retry reloads only the menu; the weather is requested once.
        loadingView.setOnRetryClickListener(view -> requestMenu());
        requestData();
        rlSearch.setVisibility(View.GONE);
    }

    /**
     * Annotations use R2 ids while the body compares R ids; both name the same views.
     */
    @OnClick({R2.id.web_back, R2.id.iv_tel, R2.id.iv_weather_logo, R2.id.tv_weather_logo, R2.id.iv_report})
    public void onClick(View view) {
        if (view.getId() == R.id.web_back) {
            if (mListFragment == null || mListFragment.size() == 0)
                return;
            // Guarded above because get on an empty list would throw.
            Fragment newsQuestionFragment = mListFragment.get(mViewPager.getCurrentItem());
        } else if (view.getId() == R.id.iv_weather_logo || view.getId() == R.id.tv_weather_logo) {
            ARouter.getInstance().build("/weather/weather_activity").navigation();
        } else if (view.getId() == R.id.iv_tel) {
            ((DialogFragment) ARouter.getInstance().build("/common_page/tel_dialog_fragment").navigation())
                    .show(getChildFragmentManager(), "TEL");
        } else if (view.getId() == R.id.iv_report) {
            ARouter.getInstance().build("/news/news_activity_and_fact_activity").navigation();
        }
    }

    /**
     * Without a weather service the weather views keep their layout defaults.
     */
    private void requestData() {
        if (weatherService != null) {
            weatherService.getBaseWeatherData(new OnWeatherCallBack() {
                @Override
                public void loadBaseWeatherData(BaseWeatherBean baseWeatherBean) {
                    if (baseWeatherBean != null) {
                        // Only the first entry of getLives() is read, so an empty list there makes
                        // get(0) throw.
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

    /**
     * Fetches the "service" menu off the main thread, retries up to twice before giving up, then
     * builds the tabs on the main thread.
     */
    private void requestMenu() {
        service.getNewsNavigation("service")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<List<MenuEntity>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<MenuEntity>> baseEntity) {
                        // A null or empty reply counts as an error, while a first entry with no
                        // sub items counts as empty; both end the load without an adapter.
                        if (baseEntity != null && baseEntity.getData() != null && baseEntity.getData().size() != 0) {
                            MenuEntity entity = baseEntity.getData().get(0);
                            if (entity.getSub() != null && entity.getSub().size() != 0) {
                                // mTitles gets a new list but mListFragment is cleared in place;
                                // the adapter built below takes whichever lists the fields hold at
                                // that point.
                                mTitles = new ArrayList<>();
                                mListFragment.clear();
                                for (MenuEntity.SubBean subBean : entity.getSub()) {
                                    // Types 23 and 34 open the ask-policy page and 51, 20 and 84
                                    // open a news list; any other type is skipped with no tab. A
                                    // type that is not a decimal integer makes Integer.valueOf
                                    // throw.
                                    if (Integer.valueOf(subBean.getType()) == 23 || Integer.valueOf(subBean.getType()) == 34) {
                                        mListFragment.add((Fragment) ARouter.getInstance().build("/common_page/common_page_ask_policy_fragment")
                                                .withString("id", subBean.getId())
                                                .withString("title", subBean.getName())
                                                .navigation());
                                        mTitles.add(subBean.getName());
                                    } else if (Integer.valueOf(subBean.getType()) == 51 ||
                                            Integer.valueOf(subBean.getType()) == 20 ||
                                            Integer.valueOf(subBean.getType()) == 84) {
                                        mListFragment.add((Fragment) ARouter.getInstance().build("/news/news_list_fragment")
                                                .withString("id", subBean.getId())
                                                .withString("name", subBean.getName())
                                                .navigation());
                                        mTitles.add(subBean.getName());
                                    }
                                }

                                // Content is shown even when every sub item was skipped, leaving a
                                // pager with zero tabs.
                                loadingView.showContent();

                                adapter = new MyPagerAdapter(getChildFragmentManager(), mListFragment, mTitles);
                                mViewPager.setAdapter(adapter);
                                // Keeps two pages on each side of the current one alive, so
                                // swiping to a near tab does not recreate it.
                                mViewPager.setOffscreenPageLimit(2);
                                // Called after setAdapter so the tabs take their labels from
                                // getPageTitle.
                                mTablayout.setupWithViewPager(mViewPager);

                            } else {
                                loadingView.showEmpty();
                            }
                        } else {
                            loadingView.showError();
                        }

                    }

                    @Override
                    public void onFail(Throwable t) {
                        loadingView.showError();
                    }
                });
    }

    /**
     * Serves prebuilt fragments by position rather than creating them in getItem.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> listFragments;
        private List<String> titles;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> listFragments, List<String> titles) {
            super(fm);
            this.listFragments = listFragments;
            this.titles = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on titles being at least as long as the fragment list, which requestMenu
            // ensures by adding to both in step.
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return listFragments.get(position);
        }

        @Override
        public int getCount() {
            // Reports zero tabs for a null list instead of throwing.
            return listFragments == null ? 0 : listFragments.size();
        }
    }

}
