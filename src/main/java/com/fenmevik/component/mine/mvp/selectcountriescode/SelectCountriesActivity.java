/*
 * Shows a paged list of countries fetched from DataService and returns the tapped row's remarkTwo
 * and remark to the caller. initData wires retry, pull-to-refresh and load-more so that each sets
 * page and then calls requestData. requestData posts page and limit and, on the main thread,
 * replaces or appends mData and updates the loading and refresh views. The page field is shared by
 * all three triggers and by the response handlers, which step it back when a later page fails.
 */
package com.fenmevik.component.mine.mvp.selectcountriescode;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseParams;
import com.fenmevik.component.mine.R;
import com.fenmevik.component.mine.R2;
import com.fenmevik.component.mine.app.DataService;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/mine/select_countries_activity")
public class SelectCountriesActivity extends BaseActivity {

    @Autowired(name = "title")
    String title;

    DataService service;

    @BindView(R2.id.public_toolbar_title)
    TextView publicToolbarTitle;

    @BindView(R2.id.base_loading_view)
    LoadingLayout loadingLayout;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R2.id.public_toolbar_menu_textId)
    TextView menu;
    @BindView(R2.id.public_toolbar_menu)
    RelativeLayout publicToolbarMenu;

    /**
     * page counts from 1; size is the limit sent with each request and the row count below which a
     * page is taken as the last.
     */
    int page = 1;
    int size = 20;

    /**
     * mData holds all rows loaded so far in page order; item clicks index into it by position.
     */
    List<CountriesBean.DataBean.ListBean> mData;

    BaseRecyclerAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection fills title from the intent; it must have run before initData, which writes
        // title to the toolbar.
        service = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(DataService.class);
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_select_countries;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        publicToolbarTitle.setText(title);

        // Retry starts over at page 1 and shows the loading view until the response arrives.
        loadingLayout.setOnRetryClickListener(view -> {
            page = 1;
            loadingLayout.showLoading();
            requestData();
        });

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            // Clears an earlier no-more-data state so load-more works again after a refresh.
            smartRefreshLayout.resetNoMoreData();
            requestData();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request; the response handlers decrement it if this
            // page fails.
            page++;
            requestData();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mData = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<CountriesBean.DataBean.ListBean>(mData, R.layout.mine_item_dialog_fragment_country) {
            @Override
            public BaseViewHolder createHolder(View itemView, int viewType, int position) {
                return new CountryHolder(itemView);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {

                // Taps are ignored while no rows are loaded.
                if (mData == null || mData.size() <= 0){
                    return;
                }
                adapter.getData();

                Intent intent = new Intent();
                intent.putExtra("name",mData.get(itemPosition).getRemarkTwo());
                intent.putExtra("num",mData.get(itemPosition).getRemark());
                // The caller gets the row's remarkTwo as "name" and its raw remark as "num", with
                // result code 0.
                setResult(0,intent);
                finish();



            }
        });

        requestData();
    }

    /**
     * 请求国家码数据
     */
    private void requestData() {
        // Page and limit are sent twice: as top-level entries, and copied into mapData, which is
        // nested under the sign key from BaseParams.
        Map mapParams = new HashMap<>();
        Map<String, String> mapData = new HashMap<>();
        mapParams.put("page", page + "");
        mapParams.put("limit", size + "");
        mapData.put("page", page + "");
        mapData.put("limit", size + "");
        mapParams.put(BaseParams.getInstance().getSignKey(),mapData);
        service.getCountriesList(mapParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<CountriesBean>() {
            @Override
            public void onSuccess(CountriesBean baseModel) {
                loadingLayout.showContent();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // A response that isn't successful or has no data goes to the else branch; an
                // empty list on page 1 shows the empty view, and on a later page marks the end.
                if (baseModel.isSuccess() && baseModel.getData() != null) {
                    if (baseModel.getData().getList() == null || baseModel.getData().getList().size() == 0) {
                        if (page == 1) {
                            loadingLayout.showEmpty();
                        } else {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        return;
                    }

                    if (page == 1) {
                        // Page 1 replaces earlier rows, so a refresh doesn't duplicate them.
                        mData.clear();
                    }

                    // A short page ends loading: 13 rows with size 20 means no page 2 is asked
                    // for, while a full 20 rows leaves load-more open and a following empty page
                    // then marks the end.
                    if (baseModel.getData().getList().size() < size) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    mData.addAll(baseModel.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    // On failure after page 1, the rows already shown stay, and no error view
                    // replaces them; the failed page is asked again by the next load-more.
                    if (page == 1) {
                        loadingLayout.showError();
                    } else {
                        page--;
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {
                // Both finish calls are made because either refresh or load-more may have started
                // the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Same handling as an unsuccessful response: error view on page 1, otherwise the
                // page number is stepped back.
                if (page == 1) {
                    loadingLayout.showError();
                } else {
                    page--;
                }
            }
        });
    }

}
