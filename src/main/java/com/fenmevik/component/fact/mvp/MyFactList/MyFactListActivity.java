/*
 * Shows the user's own tips through a presenter that fetches them by page number.
 * setupActivityComponent injects the presenter, the layout manager, the adapter and the mData
 * list. initData then sets up the toolbar, the retry, refresh, load-more and item-click handlers,
 * and makes the first request. The presenter answers through loadUserTipData, loadUserTipError and
 * hideLoading. page and isLoadMore are shared between the handlers that change them and the data
 * callback that reads them.
 */
package com.fenmevik.component.fact.mvp.MyFactList;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.OnItemClickListener;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.fact.R;
import com.fenmevik.component.fact.R2;
import com.fenmevik.component.fact.mvp.FactList.entity.Tip;
import com.fenmevik.component.fact.mvp.MyFactList.di.DaggerMyFactListComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists the user's own tips page by page. The page starts at 1, and isLoadMore turns false once
 * a page returns fewer than 10 items.
 */
@Route(path = "/report/report_my_list_activity")
public class MyFactListActivity extends BaseActivity<MyFactListPresenter> implements MyFactListContract.View {

    @BindView(R2.id.fact_activty_my_fact_list_recyclerView)
    RecyclerView recyclerView;

    @BindView(R2.id.fact_activty_my_fact_list_refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R2.id.fact_activty_my_fact_list_loading_view)
    LoadingLayout loadingLayout;

    @Inject
    RecyclerView.LayoutManager linearLayoutManager;

    @Inject
    BaseRecyclerAdapter mAdapter;

    /**
     * The item-click handler indexes this list by adapter position, so it must hold the displayed
     * items in display order.
     */
    @Inject
    List<Tip> mData;

    @BindView(R2.id.public_toolbar_title)
    TextView titleTextView;

    @BindView(R2.id.public_toolbar_menu)
    RelativeLayout menuRelativeLayout;

    private int page = 1;
    private boolean isLoadMore = true;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyFactListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.fact_activity_myfactlist;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        titleTextView.setText("我的爆料");

        menuRelativeLayout.setVisibility(View.GONE);

        // page is still 1 here, so this first request shows the full loading view.
        requestData(false);

        loadingLayout.setLoadingImage(R.mipmap.loading_news_list);
        // A retry from the error or empty view starts over at page 1 with the loading view shown.
        loadingLayout.setOnRetryClickListener(v -> {
            page = 1;
            isLoadMore = true;
            requestData(false);
        });

        recyclerView.setLayoutManager(linearLayoutManager);

        // Pull-to-refresh also restarts at page 1, but passes true so the loading view does not
        // cover the refresh indicator.
        refreshLayout.setOnRefreshListener(refreshLy -> {
            page = 1;
            isLoadMore = true;
            requestData(true);
        });
        refreshLayout.setOnLoadMoreListener(loadMoreLy -> {
            // page advances before the check. For example, at page 2 with isLoadMore true this
            // requests page 3.
            page = page + 1;
            if (isLoadMore) {
                requestData(false);
            } else {
                ToastUtils.showShort("没有更多数据");
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        recyclerView.setAdapter(mAdapter);
        // The clicked row's tip id is passed to the detail route under the key
        // "FactDetailActivityId".
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ARouter.getInstance().
                        build("/common_page/report_list_activity")
                        .withInt("FactDetailActivityId",
                        mData.get(position).getId()).navigation();
            }
        });
    }

    //isRefresh 为 true 时不显示 loadingLayout
    public void requestData(boolean isRefresh) {
        // Only a first-page request that is not a refresh shows the loading view, as on the first
        // load or a retry.
        if (page == 1 && !isRefresh)
            loadingLayout.showLoading();
        mPresenter.getUserTips(page);
    }

    @Override
    public void loadUserTipData(List<Tip> tips) {
        // Page 1 replaces all content. A null or empty first page shows the empty state and
        // returns before the adapter is notified.
        if (page == 1) {
            mData.clear();
            if (tips == null || tips.size() == 0) {
                loadingLayout.showEmpty();
                return;
            }
        }
        // On later pages tips must be non-null, since size() is called without a check. For
        // example, a page of 7 tips sets isLoadMore false, so the next load-more only shows the
        // toast.
        if (tips.size() < 10) {
            isLoadMore = false;
            // An empty later page ends loading at once instead of waiting for another load-more.
            if (tips.size() == 0) {
                ToastUtils.showShort("没有更多数据");
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Later pages append to what page 1 loaded, since mData is cleared only when page is 1.
        mData.addAll(tips);
        mAdapter.notifyDataSetChanged();
        loadingLayout.showContent();
    }

    @Override
    public void loadUserTipError() {
        loadingLayout.showError();
    }

    /**
     * Both indicators are finished, so this covers the end of a refresh and of a load-more alike.
     */
    @Override
    public void hideLoading() {
        loadingLayout.showContent();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @OnClick(R2.id.report)
    public void onViewClicked(View view) {
        // The id is checked again, so only the report view opens the submit screen.
        if(view.getId()==R.id.report){
            ARouter.getInstance().build("/report/report_submit_activity").navigation();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
