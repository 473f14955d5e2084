/*
 * Base for the special-style page fragments: a subclass only injects itself through component()
 * and may override grid() to pick the grid layout manager instead of the linear one. The three
 * views are found before the base class's onViewCreated runs. initData wires the list,
 * pull-to-refresh, load-more and retry to the presenter. lazyLoadData asks for the column named by
 * the "id" and "type" arguments, and the presenter's answers come back through the View callbacks
 * at the end, which switch the loading layout and close the refresh indicators.
 */
package com.fenmevik.component.newstwo.mvp.specialstylepage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.mvp.list.NewsListContract;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.mvp.list.holder.visual.VisualItemHolder;
import com.fenmevik.component.newstwo.util.NewsUtil;
import com.fenmevik.component.newstwo.mvp.specialstylepage.di.DaggerSpecialPageComponent;
import com.fenmevik.component.newstwo.mvp.specialstylepage.di.SpecialPageComponent;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * A special-style page: the column given by the "id" argument, its blocks laid out by the page's
 * "type" through SpecialPagePresenter; pull to refresh, load more, retry on error.
 */
public abstract class SpecialPageFragment extends BaseLazyLoadFragment<SpecialPagePresenter> implements NewsListContract.View {
    /**
     * Found in onViewCreated from news_fragment_news and null before that, like the two fields
     * below it.
     */
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    protected LoadingLayout loadingView;
    /**
     * Injected; the list uses it when grid() returns false.
     */
    @Inject
    LinearLayoutManager linearLayoutManager;
    /**
     * Injected under the VisualLayoutManager name; the list uses it when grid() returns true.
     */
    @Inject
    @Named("VisualLayoutManager")
    GridLayoutManager gridLayoutManager;
    /**
     * Injected adapter, set on the list in initData, where its bind listener is also attached.
     */
    @Inject
    SpecialNewsAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_news;
    }

    protected SpecialPageComponent component(AppComponent appComponent) {
        return DaggerSpecialPageComponent.builder().appComponent(appComponent).view(this).build();
    }

    /** Whether the rows lie two to a line. */
    protected boolean grid() {
        return false;
    }

    /**
     * Gives null both when the fragment has no arguments bundle and when the key is absent, since
     * Bundle.getString returns null for a missing key.
     */
    protected String arg(String key) {
        return getArguments() == null ? null : getArguments().getString(key);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // These assignments come before super.onViewCreated, so the fields are already set when
        // the base class's code runs.
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        loadingView = view.findViewById(R.id.LoadingView);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With grid() false the rows use the linear manager, with true the named grid manager.
        recyclerView.setLayoutManager(grid() ? gridLayoutManager : linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // Pull-to-refresh reruns the first-page request in lazyLoadData, while load-more asks the
        // presenter for the next page.
        refreshLayout.setOnRefreshListener(layout -> lazyLoadData());
        refreshLayout.setOnLoadMoreListener(layout -> mPresenter.requestLoadMoreList());
        loadingView.setLoadingImage(R.mipmap.loading_news_list);
        // Retry from the error state sends the same request as the first load.
        loadingView.setOnRetryClickListener(v -> lazyLoadData());
        // A photo opens its item, as the news list's visual block does.
        DispatchCommonPageService dispatch = (DispatchCommonPageService) ARouter.getInstance().build("/common_page/service/dispatch_page").navigation();
        // The listener runs each time a row is bound, so a VisualItemHolder row gets a fresh click
        // listener on every bind while other holders get none; the cast requires that row's item
        // to be an ItemsBean.
        mAdapter.setOnBindListener((position, item, holder) -> {
            if (holder instanceof VisualItemHolder)
                ((VisualItemHolder) holder).itemView.setOnClickListener(v -> NewsUtil.DispatchNewsDetail(dispatch, (NewsListEntity.BlockBean.ItemsBean) item));
        });
    }

    /** A pager may give this page a new view: the injected manager leaves the old list for it. */
    @Override
    public void onDestroyView() {
        recyclerView.setLayoutManager(null);
        super.onDestroyView();
    }

    @Override
    public void lazyLoadData() {
        // Either argument can be null here when absent, as arg returns null for it.
        mPresenter.requestDailyList(arg("id"), arg("type"));
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void showLoading() {
        loadingView.showLoading();
    }

    @Override
    public void showError() {
        // Error and empty finish only the refresh indicator; only hideLoading also finishes
        // load-more.
        loadingView.showError();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showEmpty() {
        loadingView.showEmpty();
        refreshLayout.finishRefresh();
    }

    @Override
    public void hideLoading() {
        // Shows the content and closes both the refresh and the load-more indicators, whichever of
        // the two started the request.
        loadingView.showContent();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void hideLoading(boolean hasMore) {
        // false stops further load-more once the presenter has no more pages; true turns it back
        // on, for example after a refresh.
        refreshLayout.setNoMoreData(!hasMore);
    }

    @Override
    public void setData(@Nullable Object data) {
    }
}
