/*
 * Holds the column list's views and injected adapter, and forwards refresh, load-more, retry and
 * town-subscription events to the presenter. The presenter calls back into the view methods here.
 * Dagger fills the presenter, adapter and layout manager through setupFragmentComponent, and
 * ARouter fills id and name once the view exists. The video player is released when the fragment
 * is destroyed and is consulted on back presses.
 */
package com.fenmevik.component.newstwo.mvp.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonres.base.fragment.FragmentBackHandler;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonservice.newschanneldialog.TownSubscribeEvent;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.di.DaggerNewsListFragmentComponent;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.simple.eventbus.Subscriber;

import javax.inject.Inject;

import butterknife.BindView;
import cn.jzvd.JZVideoPlayer;

/**
 * A column's news list: loads page 1 when first shown, pull-to-refresh reloads it, load-more
 * pages on until a page comes back short.
 */
@Route(path = "/news/news_list_fragment")
public class NewsListFragment extends BaseLazyLoadFragment<NewsListPresenter>
        implements NewsListContract.View, FragmentBackHandler {
    /**
     * Set from the "id" argument by the ARouter injector. It is protected, so subclasses such as
     * FragmentSing use the same column id.
     */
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
    /**
     * One instance per component, so it can belong to only one RecyclerView at a time. That is why
     * onDestroyView detaches it.
     */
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
        // Binds this fragment as the contract's view, so the presenter and other view-dependent
        // bindings receive it.
        DaggerNewsListFragmentComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Argument injection runs here, after the view is created. From this point on, id and name
        // hold their argument values.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // The lambda reads the id field when it fires, not when it is registered, so it uses
        // whatever id was injected by then.
        refreshLayout.setOnRefreshListener(layout -> mPresenter.requestDailyList(id));
        // Load-more passes no id; the presenter itself decides which page to fetch next.
        refreshLayout.setOnLoadMoreListener(layout -> mPresenter.requestLoadMoreList());
        LoadingView.setLoadingImage(R.mipmap.loading_news_list);
        // Retry after an error reloads the list the same way a pull-to-refresh does.
        LoadingView.setOnRetryClickListener(view -> mPresenter.requestDailyList(id));
    }

    /** A pager may give this page a new view: the injected manager leaves the old list for it. */
    @Override
    public void onDestroyView() {
        // A LayoutManager may be attached to only one RecyclerView. Without this line, setting the
        // same manager on the next view's RecyclerView throws.
        recyclerView.setLayoutManager(null);
        super.onDestroyView();
    }

    @Override
    public void lazyLoadData() {
        // mPresenter is null until injection has run. In that case the load is skipped, not
        // queued.
        if (mPresenter != null) mPresenter.requestDailyList(id);
    }

    /**
     * Any town-subscription event posted under this tag reloads the column from its first request.
     */
    @Subscriber(tag = "commonpage/commonpage_town_subscribe")
    private void refreshTownsSub(TownSubscribeEvent event) {
        mPresenter.requestDailyList(id);
    }

    /**
     * Messages from the presenter are dropped and nothing is shown.
     */
    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void showLoading() {
        LoadingView.showLoading();
    }

    /**
     * Only the refresh indicator is finished here; load-more is finished only in hideLoading().
     */
    @Override
    public void showError() {
        LoadingView.showError();
        refreshLayout.finishRefresh();
    }

    /**
     * An empty result shows the empty state and ends the pull-to-refresh.
     */
    @Override
    public void showEmpty() {
        LoadingView.showEmpty();
        refreshLayout.finishRefresh();
    }

    /**
     * Finishes both refresh and load-more, since either one may have started the load.
     */
    @Override
    public void hideLoading() {
        LoadingView.showContent();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Only the no-more-data flag changes here. For example, hasMore false marks no more data, so
     * the footer stops offering load-more until a later call passes true.
     */
    @Override
    public void hideLoading(boolean hasMore) {
        refreshLayout.setNoMoreData(!hasMore);
    }

    /**
     * Nothing is pushed in from outside; all data arrives through the presenter.
     */
    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video the player library holds, so playback started in a row does not
        // outlive the list.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true when the video player handled the press; false lets the host handle the
        // back press itself.
        return JZVideoPlayer.backPress();
    }
}
