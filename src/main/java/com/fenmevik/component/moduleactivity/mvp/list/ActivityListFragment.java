/*
 * Shows a paged, lazily loaded list of events with pull-to-refresh and load-more, and routes taps
 * to a detail, web, sign-up or other page depending on each entity's type. The page and isLoadMore
 * fields are shared state: the retry, refresh and load-more listeners set them, requestData asks
 * the presenter for the current page, and the presenter's callbacks (loadEventsData, hideLoading,
 * showError) read them to decide whether to replace or append the list and which refresh indicator
 * to close. A sign-up elsewhere posts an event bus tag that this fragment answers by refreshing
 * from page one.
 */
package com.fenmevik.component.moduleactivity.mvp.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.OnItemClickListener;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.utils.StringUtils;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.moduleactivity.R;
import com.fenmevik.component.moduleactivity.R2;
import com.fenmevik.component.moduleactivity.mvp.list.di.DaggerActivityListFragmentComponent;
import com.fenmevik.component.moduleactivity.mvp.list.entity.ActivityEntity;
import com.fenmevik.component.moduleactivity.mvp.list.holder.ActivityListHolder;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The route path is how other modules reach this fragment through ARouter, and SignUpActivity's
 * event bus tag is what later makes it refresh.
 */
@Route(path = "/activity/activity_list_fragment", name = "活动列表")
public class ActivityListFragment extends BaseLazyLoadFragment<ActivityListPresenter> implements ActivityListContract.View {

    @BindView(R2.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @Inject
    RecyclerView.LayoutManager linearLayoutManager;
    /**
     * Dagger injects this list, and loadEventsData mutates it in place. The click and bind
     * listeners read items from it by adapter position, so it must stay in step with what mAdapter
     * shows.
     */
    @Inject
    List<ActivityEntity> mData;
    @Inject
    BaseRecyclerAdapter mAdapter;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * This is 1-based. Retry and refresh reset it to 1, and load-more increments it before
     * requesting. hideLoading and loadEventsData compare it with 1 to tell a first page from an
     * appended one.
     */
    private int page = 1;
    /**
     * This is cleared once a page comes back with fewer than ten items. After that, load-more
     * sends no request and only shows the no-more-data footer until a refresh or retry sets it
     * back to true.
     */
    private boolean isLoadMore = true;

    /**
     * This runs on the fragment's first lazy load. Page is still 1 here, so requestData(false)
     * also shows the full-screen loading state.
     */
    @Override
    public void lazyLoadData() {
        loadingLayout.setLoadingImage(R.mipmap.loading_news_list);
        loadingLayout.showLoading();
        requestData(false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_activity_list;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerActivityListFragmentComponent
                .builder().appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * The full-screen loading view is shown only for a first page that was not started by a swipe.
     * A pull-to-refresh keeps its own header over the list, and a load-more keeps the existing
     * items visible.
     */
    public void requestData(boolean isFromSwipeRefresh) {
        if (page == 1 && !isFromSwipeRefresh)
            loadingLayout.showLoading();
        mPresenter.getEvents(page);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Retry restarts paging from the first page, so loadEventsData will clear mData before
        // filling it.
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page=1;
                isLoadMore=true;
                requestData(false);
            }
        });

       recyclerView.setLayoutManager(linearLayoutManager);
        // Passing true here keeps the loading layout hidden while the refresh header animates.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            isLoadMore=true;
            requestData(true);
        });
        // Page advances before the check, so a request asks for the next page. Once the last page
        // is known, no request is made and the footer switches to the no-more-data state.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            if(isLoadMore){
                requestData(false);
            }else{
                ToastUtils.showShort("没有更多数据");
                this.refreshLayout.finishLoadMoreWithNoMoreData();
            }

        });
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Taps route by type. Type 1 goes to the activity detail. Type 2 with a non-empty
                // redirect_url goes to the web page with the session token appended. Type 3 goes
                // to /news/sing_activity. Any other type, including type 2 with an empty URL,
                // falls back to the detail page.
                Object data = mData.get(position);
                if (data instanceof ActivityEntity) {
                    ActivityEntity entity = mData.get(position);
                    if (entity.getType() == 1) {
                        ARouter.getInstance().build("/activity/activity_detail").withString("id", entity.getId()).navigation();
                    } else if (entity.getType() == 2 && StringUtils.isNotEmpty(entity.getRedirect_url())) {//链接
                        String url = entity.getRedirect_url();

                        // The token is joined with & when the URL already has a query and with ?
                        // otherwise. For example, "a/b?c=1" becomes "a/b?c=1&token=S", and "a/b"
                        // becomes "a/b?token=S".
                        if (url.contains("?"))
                            url = url + "&token=" + UserConfigUtil.getSessionId();
                        else
                            url = url + "?token=" + UserConfigUtil.getSessionId();
                        ARouter.getInstance().build("/common_page/common_page_ask_policy_activity")
                                .withString("id", entity.getId())
                                .withString("url", url)
                                .withString("menu_text", "...")
                                .withString("title", entity.getTitle())
                                .navigation();
                    } else if (entity.getType() == 3) {
                        ARouter.getInstance().build("/news/sing_activity").withString("id", entity.getId()).withString("title",entity.getTitle()).navigation();
                    } else {
                        ARouter.getInstance().build("/activity/activity_detail").withString("id", entity.getId()).navigation();
                    }
                }
            }
        }).setOnBindListener(new BaseRecyclerAdapter.OnBindListener<ActivityEntity, ActivityListHolder>() {
            // Each bind gives the row's button a listener that opens the sign-up page for this
            // item's id, unless the entity reports is_signup equal to 1.
            @Override
            public void onBind(int position, ActivityEntity activityEntity, ActivityListHolder holder) {
                ActivityEntity item = mData.get(position);
                holder.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (activityEntity.getIs_signup() != 1) {
                            ARouter.getInstance().build("/activity/activity_sign_up").withString("id", item.getId()).navigation();
                        }
                    }
                });
            }
        });
    }

    /**
     * Page 1 means the request came from a refresh or first load, so the refresh header is closed.
     * Any later page closes the load-more footer instead.
     */
    @Override
    public void hideLoading() {

        loadingLayout.showContent();

        if(page==1){
            refreshLayout.finishRefresh();
        }else{
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * On page 1 the old items are dropped first, and an empty or null result shows the empty state
     * without touching the adapter. A page with fewer than ten items is taken as the last. For
     * example, if page 1 returns 7 items, the list is replaced and the next load-more shows
     * no-more-data. A later page with 0 items shows the toast and footer at once.
     */
    @Override
    public void loadEventsData(List<ActivityEntity> list) {
        if (page == 1) {
            mData.clear();
            if (list == null || list.size() == 0) {
                loadingLayout.showEmpty();
                 return;
            }
        }

        if(list.size()<10){
            isLoadMore=false;
            if(list.size()==0){
                ToastUtils.showShort("没有更多数据");
                this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }


        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError() {
        loadingLayout.showError();
    }

    /**
     * SignUpActivity posts this exact tag after a successful sign-up, and it is handled on the
     * main thread. autoRefresh drives the refresh listener, which reloads from page 1 so the row's
     * sign-up state is current.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "tv/activity_detail_and_list_do_something")
    public void refreshAfterSignUp(Object o){
        refreshLayout.autoRefresh();
    }
}
