/*
 * Shows the same detail content as MatrixDetailActivity inside a lazily loaded fragment, without
 * the subscribe button or the count. initData injects the routed id and title and attaches an
 * empty pager adapter built on the child fragment manager. lazyLoadData then runs requestData, and
 * a successful response goes to setData, which fills the header images and one page per usable
 * block. The fragment list is shared by reference with MyPagerAdapter, so setData edits it and
 * then notifies the adapter.
 */
package com.fenmevik.component.matrix.mvp.matrixdetail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.utils.NetUtils;
import com.fenmevik.component.commonsdk.utils.Utils;
import com.fenmevik.component.commonservice.news.NewsService;
import com.fenmevik.component.jzvideoplayer.CommonVideoView;
import com.fenmevik.component.matrix.R;
import com.fenmevik.component.matrix.R2;
import com.fenmevik.component.matrix.app.DataService;
import com.fenmevik.component.matrix.mvp.fragmentmatrix.entity.TownsDataBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;

import me.bzcoder.easyglide.EasyGlide;

/**
 * 部落详情
 */

@Route(path = "/matrix/detail_matrix_fragment")
public class MatrixDetailFragment extends BaseLazyLoadFragment {

    private static final String subscribeStr = "+ 订阅";
    private static final String unsubscribeStr = "取消订阅";
    DataService service;
    @BindView(R2.id.bg)
    AppCompatImageView bg;
    @BindView(R2.id.logo)
    ImageView logo;
    @BindView(R2.id.name)
    AppCompatTextView name;
    @BindView(R2.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R2.id.abl)
    AppBarLayout appBarLayout;
    @BindView(R2.id.vp)
    ViewPager viewPager;
    @BindView(R2.id.status_view)
    LoadingLayout statusView;
    /**
     * Filled only by the inject call in initData; id keys the request, and titleName fills the
     * name view and the intro page.
     */
    @Autowired(name = "/news/service/news_setting")
    NewsService newsService;
    @Autowired(name = "id")
    String id;
    @Autowired(name = "title")
    String titleName;
    /**
     * Shared with MyPagerAdapter by reference; setData clears and refills it, then notifies the
     * adapter.
     */
    private LinkedList<Fragment> listFragment = new LinkedList<>();
    private MyPagerAdapter adapter;
    public boolean isUpdate = false;  //是否有修改订阅状态

    @Override
    protected int getLayoutId() {
        return R.layout.matrix_fragment_matrix_detail;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Uses the host activity's app component, so the fragment must be attached when this runs.
        service = ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager().obtainRetrofitService(DataService.class);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Injection comes before anything reads titleName or id.
        ARouter.getInstance().inject(this);
        name.setText(titleName);
        // Keeps three pages alive on each side. As in the activity, each page change releases
        // videos that are still preparing and then calls goOnPlayOnPause.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (JZVideoPlayerManager.getCurrentJzvd() != null && (JZVideoPlayerManager.getCurrentJzvd().currentState == JZVideoPlayer.CURRENT_STATE_PREPARING || JZVideoPlayerManager.getCurrentJzvd().currentState == JZVideoPlayer.CURRENT_STATE_PREPARING_CHANGING_URL)) {
                    CommonVideoView.releaseAllVideos();
                }
                CommonVideoView.goOnPlayOnPause();
            }
        });
        // The child fragment manager is used because the pages are nested inside this fragment.
        adapter = new MyPagerAdapter(getChildFragmentManager(), listFragment);
        viewPager.setAdapter(adapter);
        // Retry on the error state repeats the request.
        statusView.setOnRetryClickListener(v -> {
            requestData();
        });
    }

    @Override
    public void lazyLoadData() {
        // The request starts here rather than in initData, so data loads only when the base class
        // calls lazyLoadData.
        requestData();
    }

    /**
     * Offline, a failed call or an unsuccessful response shows the error state, and retry calls
     * this again. Only a response with isSuccess true reaches setData.
     */
    void requestData() {
        statusView.showLoading();
        if (NetUtils.isConnected(Utils.getApp())) {
            // Runs on the io scheduler and delivers on the main thread, so the callbacks can
            // update views directly.
            service.town(id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseEntity<TownsDataBean>>() {
                        @Override
                        public void onSuccess(BaseEntity<TownsDataBean> townsDataBeanBaseEntity) {
                            if (townsDataBeanBaseEntity.isSuccess()) {
                                setData(townsDataBeanBaseEntity.getData());

                            } else {
                                statusView.showError();
                            }

                        }

                        @Override
                        public void onFail(Throwable throwable) {
                            statusView.showError();
                        }
                    });
        } else {
            statusView.showError();
        }
    }

    /**
     * Clears the old pages, loads the cover and logo, and adds a page for each block that yields a
     * fragment. Type 45 asks newsService, type 65 routes to the intro page only when it has items,
     * and every other type is skipped. For example, blocks [45, 65 without items, 99] give at most
     * one page, the newsService one, with a single tab.
     */
    public void setData(TownsDataBean bean) {

        // Emptying and notifying first removes the pages of an earlier response before new ones
        // are added.
        listFragment.clear();
        adapter.notifyDataSetChanged();
        EasyGlide.loadImage(getContext(), bean.getCover(), bg,R.drawable.matrix_ico_detail_bg);
        EasyGlide.loadCircleImage(getContext(), bean.getLogo(), logo,R.drawable.matrix_ico_default_logo);
        LinkedList<TownsDataBean.BlockBean> block = bean.getBlock();
        // With no blocks the images are still loaded, but the empty state is shown and the pager
        // stays empty.
        if (block == null || block.size() == 0) {
            statusView.showEmpty();
            return;
        }
        LinkedList<String> listTabTitle = new LinkedList<>();
        for (TownsDataBean.BlockBean blockBean : block) {
            Fragment fragment = null;
            int type = blockBean.getType();
            switch (type) {
                case 45: //列表
                    // A null result from newsService leaves this block out.
                    fragment = newsService.GetNewsListActivity(blockBean.getId(), blockBean.getName());
                    break;
                case 65:  //部落介绍
                    LinkedList<TownsDataBean.BlockBean.ItemsBean> items = blockBean.getItems();
                    if (items != null && items.size() > 0) {
                        // Only the first item's id is passed, and the local id shadows the field.
                        String id = items.get(0).getId();
                        fragment = (Fragment) ARouter.getInstance().build("/matrix/intro_fragment").withString("id", id).withString("title",titleName).navigation();

                    }
                    break;
            }
            // The fragment and its title are added together, so tab i always names page i.
            if (fragment != null) {
                listFragment.add(fragment);
                listTabTitle.add(blockBean.getName());
            }
        }
        // Content is shown even if no page was made, but the tabs are bound only when there is at
        // least one.
        statusView.showContent();
        if (listTabTitle.size() > 0) {
            adapter.notifyDataSetChanged();
            tabLayout.setViewPager(viewPager, listTabTitle.toArray(new String[listTabTitle.size()]));
        }
    }

    /**
     * Pages come from the shared list by position, and the count follows its size.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        private LinkedList<Fragment> listFragment;

        public MyPagerAdapter(FragmentManager fm, LinkedList<Fragment> listFragment) {
            super(fm);
            this.listFragment = listFragment;
        }


        @Override
        public Fragment getItem(int i) {
            return listFragment.get(i);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }
    }
}
