/*
 * Shows one matrix's news list, keyed by the routed id, and drives it through NewsListPresenter.
 * Dagger injects the presenter, layout manager and adapter. initData wires the list,
 * pull-to-refresh, load-more and retry to presenter requests, and lazyLoadData makes the first
 * request. The presenter reports back through the view methods, which switch the loading layout
 * between loading, content, empty and error and stop the refresh indicators. Town-subscription
 * events trigger a fresh request, and video players in the list are released as their rows leave
 * the window.
 */
package com.fenmevik.component.newstwo.mvp.matrix;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonres.base.fragment.FragmentBackHandler;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonservice.newschanneldialog.TownSubscribeEvent;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.NewsAdapter;
import com.fenmevik.component.newstwo.mvp.list.NewsListContract;
import com.fenmevik.component.newstwo.mvp.list.NewsListPresenter;
import com.fenmevik.component.newstwo.mvp.list.di.DaggerNewsListFragmentComponent;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.mvp.list.holder.matrix.NewSubscribeMatrixHolder;
import com.jess.arms.di.component.AppComponent;
import com.lzy.widget.HeaderScrollHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

@Route(path = "/news/matrix_news_list_fragment")
public class MatrixNewsListFragment extends BaseLazyLoadFragment<NewsListPresenter>
    implements NewsListContract.View, HeaderScrollHelper.ScrollableContainer, FragmentBackHandler {

    @Autowired(name = "id")
    protected String id;

    @Autowired(name = "name")
    protected String name;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R2.id.LoadingView)
    LoadingLayout LoadingView;

    @Inject
    LinearLayoutManager linearLayoutManager;

    @Inject
    NewsAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_news;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNewsListFragmentComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Router injection reads id and name from the fragment arguments once the view exists. The
        // listeners set in initData read id only when they fire.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // Keeps up to 20 scrolled-off rows in the view cache, so they come back without being
        // rebound.
        recyclerView.setItemViewCacheSize(20);
        // Refresh and retry both request page 1 for this id.
        refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.requestMatrixDailyList(id, 1));
        // Load-more sends no id, so the presenter decides which list it extends.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.requestMatrixDailyListLoadMore(1));
        LoadingView.setLoadingImage(R.mipmap.loading_news_list);
        LoadingView.setOnRetryClickListener(view -> mPresenter.requestMatrixDailyList(id, 1));
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            // Runs when a row scrolls out or is removed. If that row's player holds the media now
            // playing, every player is released so playback does not continue off-screen. Rows
            // without a player, and any exception, are ignored.
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                try {
                    JZVideoPlayer player = view.findViewById(R.id.video_player);

                    if (player != null) {
                        if (JZUtils.dataSourceObjectsContainsUri(player.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                            JZVideoPlayer currentJzvd = JZVideoPlayerManager.getCurrentJzvd();
                            // Full-screen playback is kept even when its row leaves the window.
                            if (currentJzvd != null && currentJzvd.currentScreen != JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
                                JZVideoPlayer.releaseAllVideos();
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });

        //订阅矩阵
        mAdapter.setOnBindListener(new BaseRecyclerAdapter.OnBindListener() {
            @Override
            public void onBind(int position, Object item, Object holder) {
                // Only subscribe-matrix rows get click handlers. Each handler opens the
                // subscription page with this page's id and the block's name.
                if(holder instanceof NewSubscribeMatrixHolder){
                    final NewSubscribeMatrixHolder subscribeMatrixHolder= (NewSubscribeMatrixHolder) holder;
                    final NewsListEntity.BlockBean blockBean= (NewsListEntity.BlockBean) item;

                    // The empty layout and the add button both open the page with type ALL.
                    subscribeMatrixHolder.emptyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouter.getInstance().build("/news/my_subscribe_matrix_activity")
                                    .withString("id",id)
                                    .withString("name",blockBean.getName())
                                    .withString("type",MySubscribeMatrixActivity.ALL)
                                    .navigation();
                        }
                    });
                    // The more button opens the page with type MY.
                    subscribeMatrixHolder.more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouter.getInstance().build("/news/my_subscribe_matrix_activity")
                                    .withString("id",id)
                                    .withString("name",blockBean.getName())
                                    .withString("type",MySubscribeMatrixActivity.MY)
                                    .navigation();
                        }
                    });
                    subscribeMatrixHolder.addMatrix.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouter.getInstance().build("/news/my_subscribe_matrix_activity")
                                    .withString("id",id)
                                    .withString("name",blockBean.getName())
                                    .withString("type",MySubscribeMatrixActivity.ALL)
                                    .navigation();
                        }
                    });

                }
            }
        });
    }


    @Override
    public void lazyLoadData() {
        System.out.println("id-----" + id);
        // Skips the first request if no presenter was injected.
        if (mPresenter != null) {
            mPresenter.requestMatrixDailyList(id, 1);
        }
    }

    /**
     * Both town-subscription events reload page 1, so subscription changes made elsewhere show in
     * this list.
     */
    @Subscriber(tag = "commonpage/commonpage_town_subscribe_data_refresh")
    private void refreshTownsSub(Object obj) {
        mPresenter.requestMatrixDailyList(id,1);
    }

    @Subscriber(tag = "commonpage/commonpage_town_subscribe")
    private void refreshTownsSub2(TownSubscribeEvent event) {
        mPresenter.requestMatrixDailyList(id,1);
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void showLoading() {
        LoadingView.showLoading();
    }

    @Override
    public void showError() {
        LoadingView.showError();
    }

    /**
     * Stops both the refresh and the load-more indicators, since this call may follow either
     * request.
     */
    @Override
    public void hideLoading() {
        LoadingView.showContent();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Marks the list as fully loaded, so load-more stops offering further pages.
     */
    public void finishLoading() {
        LoadingView.showContent();
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void onDestroyView() {
        // A pager may give this page a new view: the injected manager leaves the old list for it.
        recyclerView.setLayoutManager(null);
        super.onDestroyView();
    }

    /**
     * Gives the header scroll helper the list it scrolls.
     */
    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Players are released after the base teardown, so no video keeps playing once the page is
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Returns true when the video player handled the back press itself; false lets the host handle
     * it.
     */
    @Override
    public boolean onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return true;
        }
        return false;
    }


    /**
     * Only the refresh indicator is stopped; a pending load-more indicator is left as it is.
     */
    @Override
    public void showEmpty() {
        LoadingView.showEmpty();
        refreshLayout.finishRefresh();
    }
}
