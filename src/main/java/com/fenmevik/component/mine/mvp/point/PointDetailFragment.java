/*
 * Shows the user's point history for one type as a list of day groups, fetched one page at a time.
 * getData sends the current page and type and folds each returned entry into historiesList under
 * the date part of its creation time. Each new day group is also added to the adapter. Refresh and
 * load-more only change the page field and call getData, so page, historiesList and the adapter
 * are state shared across calls. setupFragmentComponent has to run before any fetch, because it
 * injects type and obtains the service.
 */
package com.fenmevik.component.mine.mvp.point;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.utils.NetUtils;
import com.fenmevik.component.mine.R;
import com.fenmevik.component.mine.R2;
import com.fenmevik.component.mine.app.DataService;
import com.fenmevik.component.commonadapter.common_adapter.adapter.CommonAdapter;
import com.fenmevik.component.mine.mvp.point.entity.NewUserPointHistoryBean;
import com.fenmevik.component.mine.mvp.point.entity.UserPointHistory;
import com.fenmevik.component.mine.mvp.point.entity.UserPointHistoryEntity;
import com.fenmevik.component.mine.mvp.point.holder.MyPointHistoryHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@Route(path = "/mine/PointDetailFragment")
public class PointDetailFragment extends BaseLazyLoadFragment {

    /**
     * Filled by ARouter.inject from the route's "type" extra and sent unchanged as the request's
     * type parameter.
     */
    @Autowired(name = "type")
    String type;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Day groups held in arrival order, one per date, kept in step with the adapter: every group
     * added here is also added to the adapter, and refresh clears both together.
     */
    LinkedList<UserPointHistory> historiesList = new LinkedList<>();
    private CommonAdapter<UserPointHistory, MyPointHistoryHolder> adapter;
    @BindView(R2.id.loading_status_view)
    LoadingLayout statusView;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    private DataService service;

    /**
     * One-based page number of the last page requested. It moves up on load-more, back down on a
     * failed load-more, and resets to 1 on refresh.
     */
    private int page = 1;

    /**
     * Runs on first visibility: shows the spinner, then fetches the page the field holds, which is
     * 1 unless a refresh or load-more has changed it.
     */
    @Override
    public void lazyLoadData() {
        statusView.showLoading();
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_point_detail;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection has to happen here, before lazyLoadData can call getData, or type would still
        // be null when it is put into the request.
        ARouter.getInstance().inject(this);
        service = ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager()
                .obtainRetrofitService(DataService.class);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initAdapter();

        // Retry shows the spinner itself because getData does not; it requests the same page
        // again.
        statusView.setOnRetryClickListener(view -> {
            statusView.showLoading();
            getData();
        });

        setOnRefreshLoadMoreListener();
    }

    void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty. Rows come only from getData, one per day group.
        adapter = CommonAdapter.create(getActivity(), MyPointHistoryHolder.class).attach(recyclerView);
    }


    private void setOnRefreshLoadMoreListener() {

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reset runs 1500 ms after the pull, on the layout's handler.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Both lists are emptied before the request, so the reply rebuilds the day
                        // groups from scratch and does not merge into groups from the old pages.
                        page = 1;
                        historiesList.clear();
                        adapter.clear();
                        getData();

                        // The header closes as soon as the request is sent, not when its reply
                        // arrives.
                        refreshLayout.finishRefresh();
                        // Turns load-more back on after a refresh.
                        refreshLayout.setNoMoreData(false);


                    }
                }, 1500);

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The page is advanced before the request, so the fetch asks for the next
                        // one. An empty reply leaves it advanced; a failed one takes it back.
                        page++;
                        getData();

                        refreshLayout.finishLoadMore();

                    }
                }, 1000);
            }
        });

    }

    /**
     * Requests the page the field currently holds. It does not show the spinner itself, so callers
     * that want one call showLoading first.
     */
    void getData() {

        if (NetUtils.isConnected(getActivity())) {

            Map<String, Object> map = new HashMap<>();
            // The map carries exactly two query parameters: the one-based page and the injected
            // type.
            map.put("page", page);
            map.put("type", type);

            service.queryMyPointsPageList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseEntity<UserPointHistoryEntity>>() {
                        @Override
                        public void onSuccess(BaseEntity<UserPointHistoryEntity> myPointsBeanBaseEntity) {
                            // A reply that arrives but reports failure goes through onFail(null),
                            // so it gets the same page rollback as a network error.
                            if(myPointsBeanBaseEntity.isSuccess()){
                                List<NewUserPointHistoryBean> list = myPointsBeanBaseEntity.getData().getList();

                                // An empty or missing list ends the load: the status view switches
                                // to content and any groups already shown stay as they are.
                                if(list==null||list.size()<1){
                                    statusView.showContent();
                                    return;
                                }

                                // group entries by the date part of their creation time
                                for (NewUserPointHistoryBean historyBean : list) {
                                    // Expects the creation time to contain a space. Everything
                                    // before the first space becomes the day key.
                                    String date = historyBean.getCreatedTime().substring(0, historyBean.getCreatedTime().indexOf(" "));
                                    UserPointHistory his = new UserPointHistory();
                                    his.setDate(date);
                                    // Matching uses UserPointHistory's own equality against a
                                    // probe that has only its date set. An entry whose day already
                                    // has a group, even one from an earlier page, is appended to
                                    // that group instead of starting a new one.
                                    if (historiesList.contains(his)) {
                                        List<UserPointHistory.VoListBean> voList = historiesList.get(historiesList.indexOf(his)).getVoList();
                                        UserPointHistory.VoListBean voListBean = new UserPointHistory.VoListBean();
                                        // Uses the remark as the label when the rule name is null
                                        // or empty.
                                        voListBean.setRuleName(TextUtils.isEmpty(historyBean.getRuleName())?historyBean.getRemark():historyBean.getRuleName());
                                        voListBean.setPoints(String.valueOf(historyBean.getIntegration()));
                                        voListBean.setType(historyBean.getType());
                                        voList.add(voListBean);
                                    } else {
                                        LinkedList<UserPointHistory.VoListBean> voList = new LinkedList<>();
                                        UserPointHistory.VoListBean voListBean = new UserPointHistory.VoListBean();
                                        voListBean.setRuleName(TextUtils.isEmpty(historyBean.getRuleName())?historyBean.getRemark():historyBean.getRuleName());
                                        voListBean.setPoints(String.valueOf(historyBean.getIntegration()));
                                        voListBean.setType(historyBean.getType());
                                        voList.add(voListBean);
                                        his.setVoList(voList);
                                        historiesList.add(his);
                                        adapter.add(his);
                                    }
                                }

                                // One full redraw after the loop covers both the new groups and
                                // the existing groups that received extra entries.
                                adapter.notifyDataSetChanged();

                                statusView.showContent();
                            } else {
                                onFail(null);
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {
                            // A failed page is asked again by the next load-more; a first page by retry.
                            if (page > 1) page--;
                            else statusView.showError();
                        }
                    });

        } else {

            // With no connection no request is made. The error view's retry starts the fetch
            // again.
            statusView.showError();
        }


    }

}
