/*
 * Shows a four-column grid of sub-categories for the town whose key arrives in the routed "id"
 * extra, fetched through DataService.town. initData injects that extra, builds the adapter and its
 * click routing, and hooks pull-to-refresh, load-more and the retry button, all of which call
 * requestData. requestData fetches on an IO thread and hands the result to setData on the main
 * thread. setData rebuilds the adapter from blocks of type 42 and switches the LoadingLayout
 * between loading, error, empty and content. The adapter, the isFirstLoad flag and the service
 * assigned in setupFragmentComponent are the state these paths share.
 */
package com.fenmevik.component.matrix.mvp.fragmentmatrix;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonadapter.common_adapter.adapter.MultiTypeAdapter;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.utils.NetUtils;
import com.fenmevik.component.commonsdk.utils.Utils;
import com.fenmevik.component.matrix.R;
import com.fenmevik.component.matrix.R2;
import com.fenmevik.component.matrix.app.DataService;
import com.fenmevik.component.matrix.mvp.fragmentmatrix.entity.TownsDataBean;
import com.fenmevik.component.matrix.mvp.fragmentmatrix.holder.TownsSubscribeHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;

/**
 * Registers the fragment under this path so other modules can create it through ARouter by path
 * alone.
 */
@Route(path = "/matrix/fragment_matrix")
public class FragmentMatrix extends BaseLazyLoadFragment{
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.status_view)
    LoadingLayout statusView;

    /**
     * Set by ARouter.inject in initData from the "id" extra and passed unchanged to service.town
     * on every request.
     */
    @Autowired(name="id")
    String id;
    /**
     * Stays true until a request is actually sent while online, and only then does requestData
     * show the full-screen loading view, so later refreshes keep the current content visible.
     */
    private boolean isFirstLoad=true;

    DataService service;
    private MultiTypeAdapter adapter;

    /**
     * Delegates to requestData, the same entry point used by refresh, load-more and retry.
     */
    @Override
    public void lazyLoadData() {
        requestData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.matrix_fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Obtains the Retrofit service from the hosting activity's application component; the
        // appComponent argument itself is not read. requestData depends on this field being set.
        service = ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager().obtainRetrofitService(DataService.class);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Injection runs before the listeners are attached, so id already holds the routed value
        // when any of them triggers a request.
        ARouter.getInstance().inject(this);


        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),4));
        adapter = new MultiTypeAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Only SubCategoryBean items react to clicks; the bean's id and name travel as the "id"
        // and "title" extras of the detail route.
        adapter.setOnItemClickListener((position, item) -> {
            if(item instanceof TownsDataBean.BlockBean.SubCategoryBean){
                TownsDataBean.BlockBean.SubCategoryBean bean = ((TownsDataBean.BlockBean.SubCategoryBean) item);
                ARouter.getInstance()
                        .build("/matrix/detail_matrix")
                        .withString("id", bean.getId())
                        .withString("title", bean.getName())
                        .navigation();
            }
        });
        setOnRefreshLoadMoreListener();
        // Retry reruns the whole request. After an offline first attempt isFirstLoad is still
        // true, so the retry shows the loading view again.
        statusView.setOnRetryClickListener(view -> FragmentMatrix.this.requestData());
    }

    /**
     * Refresh and load-more both fetch the whole town again rather than a next page, and setData
     * clears the adapter first, so load-more replaces the list instead of appending to it.
     */
    private void setOnRefreshLoadMoreListener(){
        refresh
                .setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        adapter.setEnableLoadMore(true);
                        if(NetUtils.isConnected(Utils.getApp())) {
                            requestData();
                            // Ends the refresh animation 500 ms from now, whether or not the
                            // asynchronous request has returned by then.
                            refresh.finishRefresh(500);
                        }else {
                            refresh.finishRefresh(500);
                            statusView.showError();
                        }
                    }

                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        adapter.setEnableLoadMore(true);
                        if(NetUtils.isConnected(Utils.getApp())) {
                            requestData();
                            // Ends the load-more state right away, before the response arrives.
                            refresh.finishLoadMore();
                        }else {
                            refresh.finishLoadMore();
                            statusView.showError();
                        }
                    }
                });
    }

    /**
     * The offline branch shows the error view and leaves isFirstLoad true, so the next attempt
     * shows loading again. A failed call or an unsuccessful response shows the error view too.
     */
    void requestData(){
        if(isFirstLoad){
            statusView.showLoading();
        }
        if(NetUtils.isConnected(Utils.getApp())){
            // The network call runs on the IO scheduler and the callbacks run on the main thread,
            // because both callbacks touch views.
            service.town(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseEntity<TownsDataBean>>() {
                        @Override
                        public void onSuccess(BaseEntity<TownsDataBean> data) {
                            if(data.isSuccess()){
                                setData(data.getData());
                            }else {
                                statusView.showError();
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {
                            statusView.showError();
                        }
                    });
            // Cleared as soon as the request is sent, not when it succeeds, so a retry after a
            // failed first response does not show the loading view again.
            isFirstLoad=false;
        }else {
            statusView.showError();
        }
    }
    /**
     * The adapter is cleared and notified before the block list is checked. With a null or empty
     * block list the grid is therefore empty behind the empty view, not holding stale items.
     */
    public void setData(TownsDataBean bean){
        adapter.clear();
        adapter.notifyDataSetChanged();
        LinkedList<TownsDataBean.BlockBean> relist = bean.getBlock();
        if(relist==null || relist.size()==0){
            statusView.showEmpty();
            return;
        }
        // Maps SubCategoryBean items to TownsSubscribeHolder; this runs again on every call that
        // has blocks.
        adapter.registerViewType(TownsDataBean.BlockBean.SubCategoryBean.class, TownsSubscribeHolder.class);
        // the level is the 1-based position of the block in the list
        int j = 1;
        for (TownsDataBean.BlockBean blockBean : relist) {
            // Only type-42 blocks add items, yet j advances for every block. For blocks of types
            // 10, 42 and 42, the first block adds nothing and the other two set levels 2 and 3 on
            // their sub-categories.
            if(blockBean.getType()==42){
                List<TownsDataBean.BlockBean.SubCategoryBean> subCategory = blockBean.getSub_category();
                int size = subCategory.size();
                for(int i=0;i<size;i++){
                    TownsDataBean.BlockBean.SubCategoryBean subCategoryBean = subCategory.get(i);
                    subCategoryBean.setCategoryLevel(j);
                    adapter.add(subCategory.get(i));
                }
                adapter.notifyDataSetChanged();
            }
            j++;
        }
        // Content is shown even when no block had type 42, leaving an empty grid rather than the
        // empty view.
        statusView.showContent();

    }



}
