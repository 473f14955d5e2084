/*
 * Lazily loaded fragment that lists public tips from FactService.tips, ten per page, in mData,
 * which a BaseRecyclerAdapter shows. The first lazy load, pull-to-refresh and the loading layout's
 * retry all fetch page 1; load-more asks for page + 1. Each response arrives on the main thread,
 * ends both refresh indicators, then replaces or appends rows and switches the loading layout
 * between content, empty and error. Tapping a row routes to the detail activity with that tip's
 * id.
 */
package com.fenmevik.component.fact.mvp.FactList;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.fact.R;
import com.fenmevik.component.fact.app.FactService;
import com.fenmevik.component.fact.mvp.FactList.entity.Tip;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The public tip-offs, ten a page, as the user's own list pages them; a row opens its detail.
 */
@Route(path = "/report/report_list_fragment")
public class ReportListFragment extends BaseLazyLoadFragment {
    /**
     * The adapter shares this list by reference, so it is changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private final List<Tip> mData = new ArrayList<>();
    private FactService service;
    private BaseRecyclerAdapter mAdapter;
    private LoadingLayout mLoading;
    private SmartRefreshLayout mRefresh;
    /**
     * The last page that loaded; it moves only after a successful response, so a failed load-more
     * asks for the same next page again.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fact_activity_myfactlist;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // load uses this service, so it must be set before lazyLoadData runs.
        service = appComponent.repositoryManager().obtainRetrofitService(FactService.class);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The shared list layout has a toolbar, which stays hidden in this fragment.
        getView().findViewById(R.id.public_toolbar).setVisibility(View.GONE);
        mLoading = getView().findViewById(R.id.fact_activty_my_fact_list_loading_view);
        mRefresh = getView().findViewById(R.id.fact_activty_my_fact_list_refreshLayout);
        RecyclerView list = getView().findViewById(R.id.fact_activty_my_fact_list_recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseRecyclerAdapter<Tip>(mData, R.layout.fact_item_tip) {
            @Override
            public BaseViewHolder createHolder(View itemView, int viewType, int position) {
                return new TipHolder(itemView);
            }
        };
        // The position indexes mData directly, so mData and the adapter must hold the same rows.
        mAdapter.setOnItemClickListener(position -> ARouter.getInstance().build("/common_page/report_list_activity")
                .withInt("FactDetailActivityId", mData.get(position).getId()).navigation(getActivity()));
        list.setAdapter(mAdapter);
        mLoading.setOnRetryClickListener(v -> load(1));
        mRefresh.setOnRefreshListener(r -> load(1));
        // Asks for the page after the last loaded one: with page 2 loaded, this requests page 3.
        mRefresh.setOnLoadMoreListener(r -> load(page + 1));
    }

    @Override
    public void lazyLoadData() {
        // Only this first load shows the loading view; refresh and load-more rely on the refresh
        // layout's own indicator.
        mLoading.showLoading();
        load(1);
    }

    private void load(int p) {
        service.tips(p, 10).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<List<Tip>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<Tip>> entity) {
                        // Both finish calls run on every response, so neither a refresh nor a
                        // load-more is left spinning.
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        if (!entity.isSuccess()) {
                            mLoading.showError();
                            return;
                        }
                        // A null data list counts as an empty page.
                        List<Tip> tips = entity.getData() == null ? new ArrayList<>() : entity.getData();
                        // page is set only here, on success, so it always names the last page that
                        // arrived.
                        page = p;
                        // Page 1 replaces the rows; later pages append to them.
                        if (p == 1) mData.clear();
                        mData.addAll(tips);
                        // A short page marks the end: 7 items on page 3 turns load-more off.
                        if (tips.size() < 10) mRefresh.setNoMoreData(true);
                        mAdapter.notifyDataSetChanged();
                        // The empty view shows only when no rows remain at all, so an empty later
                        // page keeps the content shown.
                        if (mData.isEmpty()) mLoading.showEmpty();
                        else mLoading.showContent();
                    }

                    @Override
                    public void onFail(Throwable t) {
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        mLoading.showError();
                    }
                });
    }
}
