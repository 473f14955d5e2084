/*
 * Lists the matrices the user subscribes to, and lets the user unsubscribe from one or open it.
 * getData fetches the matrix list for the routed id, copies the first block's sub-categories into
 * sub_category, flags each one subscribed, and notifies the adapter that reads the same list.
 * Tapping a row's button sends subscribe or unsubscribe according to that flag and reloads on
 * success. Tapping a row opens its detail page. Town-subscription events and pull-to-refresh also
 * reload. The service and routed fields are set in setupFragmentComponent, and getData relies on
 * both.
 */
package com.fenmevik.component.newstwo.mvp.matrix;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonres.base.adapter.OnItemClickListener;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.commonservice.newschanneldialog.TownSubscribeEvent;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.NewsListService;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.mvp.list.holder.matrix.NewMyMatrixItemHolder;
import com.fenmevik.component.newstwo.util.NewsUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

@Route(path = "/news/my_subscribe_matrix_fragment")
public class MySubscribeMatrixFragment extends BaseLazyLoadFragment {

    @BindView(R2.id.back)
    RelativeLayout back;

    @BindView(R2.id.title)
    TextView toolbarTitle;

    @BindView(2131493541)
    RecyclerView recyclerView;

    @BindView(2131493540)
    LoadingLayout loadingLayout;

    @BindView(2131493542)
    SmartRefreshLayout refreshLayout;

    /**
     * Filled by the router from the dispatch service route, and used to open a tapped matrix's
     * detail page.
     */
    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    @Autowired(name = "id", required = true)
    String id;

    @Autowired(name = "title")
    String title;

    @Autowired(name = "name")
    String name;

    /**
     * Retrofit service for the matrix list and the subscribe and unsubscribe calls; created in
     * setupFragmentComponent.
     */
    NewsListService service;

    BaseRecyclerAdapter adapter;


    /**
     * Backing list shared with the adapter. getData replaces its contents in place, and click
     * handlers index into it by adapter position, so it must stay the same list object.
     */
    List<NewsListEntity.BlockBean.SubCategoryBean> sub_category = new ArrayList<>();


    /**
     * Both town-subscription events reload, so a subscription changed on another page shows here.
     */
    @Subscriber(tag = "commonpage/commonpage_town_subscribe_data_refresh")
    private void refreshTownsSub(Object obj) {
        getData();
    }

    @Subscriber(tag = "commonpage/commonpage_town_subscribe")
    private void refreshTownsSub2(TownSubscribeEvent event) {
        getData();
    }

    /**
     * The layout manager is set here, not in initData, so the list has none until the page is
     * first loaded.
     */
    @Override
    public void lazyLoadData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_my_subscribe_matrix;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ARouter.getInstance().inject(this);
        // The service comes from the app component's repository manager.
        service = ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager().obtainRetrofitService(NewsListService.class);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The toolbar shows fixed text meaning "my subscriptions", whatever title or name was
        // routed.
        toolbarTitle.setText("我的订阅");

        // Back goes through the host activity's back handling, so mContext must be a
        // FragmentActivity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((FragmentActivity) mContext).onBackPressed();
            }
        });


        setOnRefreshLoadMoreListener();

        // Every row uses one item layout and a NewMyMatrixItemHolder.
        adapter = new BaseRecyclerAdapter<NewsListEntity.BlockBean.SubCategoryBean>(sub_category, R.layout.news_holder_item_matrix_my) {
            @Override
            public BaseViewHolder createHolder(View itemView, int viewType, int position) {
                return new NewMyMatrixItemHolder(itemView);
            }
        };
        recyclerView.setAdapter(adapter);

        adapter.setOnBindListener(new BaseRecyclerAdapter.OnBindListener() {
            @Override
            public void onBind(final int position, Object item, Object holder) {
                // Each bind sets a new click listener, replacing the one a recycled holder had.
                if (holder instanceof NewMyMatrixItemHolder) {

                    NewMyMatrixItemHolder newMyMatrixItemHolder = (NewMyMatrixItemHolder) holder;
                    newMyMatrixItemHolder.addMatrix.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The item is read from sub_category at click time, using the position
                            // captured at bind. getData flags every entry 1, so issubscribe 1
                            // gives subscribed true and the tap sends unsubscribe.
                            NewsListEntity.BlockBean.SubCategoryBean subCategoryBean = sub_category.get(position);
                            townSubscribe(subCategoryBean.getIssubscribe() == 1, subCategoryBean.getId() + "");
                        }
                    });

                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The item's type and id are turned into strings and passed, with its redirect URL
                // and name, to the dispatcher.
                NewsListEntity.BlockBean.SubCategoryBean subCategoryBean = sub_category.get(position);
                NewsUtil.DispatchMatrixDetail(dispatchNewsDetailService,
                        subCategoryBean.getType() + "",
                        subCategoryBean.getId() + "",
                        subCategoryBean.getRedirect_url(),
                        subCategoryBean.getName());
            }
        });
    }

    /**
     * Pull-to-refresh reloads the list; load-more does nothing.
     */
    private void setOnRefreshLoadMoreListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    final void getData() {

        // The refresh indicator is stopped before the request starts, so pull-to-refresh ends at
        // once and the reload runs in the background.
        refreshLayout.finishRefresh();
        // The request runs on the IO scheduler, and the result is handled on the main thread,
        // where the views are touched.
        this.service.getMatrixNewsList(id, 1, 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<NewsListEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<NewsListEntity> newsListEntityBaseEntity) {

                        if (newsListEntityBaseEntity.isSuccess()) {
                            NewsListEntity newsListEntity = newsListEntityBaseEntity.getData();
                            // A successful response with no blocks follows nothing: the list is
                            // emptied and the empty state shown.
                            if (newsListEntity.getBlock() != null && newsListEntity.getBlock().size() > 0) {
                                // The view may be gone when the response arrives; returning here
                                // leaves sub_category untouched.
                                if (recyclerView == null) {
                                    return;
                                }
                                // Only the first block is used, and every entry is flagged 1
                                // whatever the server sent, so each row's button unsubscribes.
                                NewsListEntity.BlockBean blockBean = newsListEntity.getBlock().get(0);
                                sub_category.clear();
                                for (NewsListEntity.BlockBean.SubCategoryBean subCategoryBean : blockBean.getSub_category()) {
                                    subCategoryBean.setIssubscribe(1);
                                    sub_category.add(subCategoryBean);
                                }
                                adapter.notifyDataSetChanged();
                                loadingLayout.showContent();
                            } else if (recyclerView != null) {
                                sub_category.clear();
                                adapter.notifyDataSetChanged();
                                loadingLayout.showEmpty();
                            }
                        } else {
                            // A response that is not a success shows the empty state rather than
                            // the error state, and sub_category keeps its old entries.
                            loadingLayout.showEmpty();
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Failures reported by BaseObserver show the error state.
                        loadingLayout.showError();
                    }
                });

    }


    /**
     * Sends unsubscribe when subscribed is true and subscribe otherwise. On success a toast shows
     * and the list reloads. A failure with code 201 opens the login page, any other failure shows
     * the server's message, and onFail shows nothing.
     */
    private void townSubscribe(boolean subscribed, String id) {
        if (!subscribed) {
            service.subscribe(id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseEntity>() {
                        @Override
                        public void onSuccess(BaseEntity baseEntity) {
                            if (baseEntity.isSuccess()) {
                                ToastUtils.showShort("订阅成功");
                                getData();
                            } else {
                                if (baseEntity.getCode() == 201) {
                                    ARouter.getInstance().build("/mine/login_activity").navigation();
                                } else {
                                    ToastUtils.showShort(baseEntity.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {
                        }
                    });
        } else {
            service.unsubscribe(id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseEntity>() {
                        @Override
                        public void onSuccess(BaseEntity baseEntity) {
                            if (baseEntity.isSuccess()) {
                                ToastUtils.showShort("取消订阅成功");
                                getData();
                            } else {
                                if (baseEntity.getCode() == 201) {
                                    ARouter.getInstance().build("/mine/login_activity").navigation();
                                } else {
                                    ToastUtils.showShort(baseEntity.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {
                        }
                    });

        }
    }
}
