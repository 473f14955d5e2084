/*
 * Shows the points explanation screen: an HTML description in a WebView above a list of today's
 * point rules. getData sends two requests at the same time. The remark request only fills the
 * WebView, and its failure is ignored. The rules request alone moves the status view from loading
 * to content or error, so that view reflects only the list. Retry calls the same getData again,
 * which shows the spinner itself.
 */
package com.fenmevik.component.mine.mvp.point;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.utils.NetUtils;
import com.fenmevik.component.mine.R;
import com.fenmevik.component.mine.R2;
import com.fenmevik.component.mine.app.DataService;
import com.fenmevik.component.commonadapter.common_adapter.adapter.CommonAdapter;
import com.fenmevik.component.mine.mvp.point.entity.UserTodayPointBean;
import com.fenmevik.component.mine.mvp.point.holder.PointsRuleHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;

@Route(path = "/mine/PointIntroActivity")
public class PointIntroActivity extends BaseActivity {

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.webView)
    WebView webView;
    private CommonAdapter<UserTodayPointBean, PointsRuleHolder> adapter;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.loading_status_view)
    LoadingLayout statusView;

    private DataService service;




    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_point_intro;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title text means "points explanation".
        tvTitle.setText("积分说明");
        initAdapter();
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No showLoading here because getData shows it itself.
                getData();
            }
        });
        // The first load runs straight from initData. There is no lazy loading in this activity.
        getData();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Runs before initData, so service is ready when the first getData call is made.
        service = ArmsUtils.obtainAppComponentFromContext(this.getBaseContext()).repositoryManager().obtainRetrofitService(DataService.class);

    }

    void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = CommonAdapter.create(this, PointsRuleHolder.class).attach(recyclerView);
    }

    void getData() {

        if (NetUtils.isConnected(this)) {

            statusView.showLoading();

            service.getPointsRemark()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseEntity>() {
                        @Override
                        public void onSuccess(BaseEntity baseEntity) {
                            if(baseEntity.isSuccess()){
                                // The raw BaseEntity gives back an untyped value, which is cast to
                                // String and used as an HTML document.
                                String data = (String) baseEntity.getData();

                                // A null base URL loads the markup with no origin, so relative
                                // links and resources in it have nothing to resolve against.
                                webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {

                        }
                    });

            service.queryMyPointsRuleToday()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseEntity<LinkedList<UserTodayPointBean>>>() {
                        @Override
                        public void onSuccess(BaseEntity<LinkedList<UserTodayPointBean>> linkedListBaseEntity) {
                            if(linkedListBaseEntity.isSuccess()){

                                LinkedList<UserTodayPointBean> data = linkedListBaseEntity.getData();

                                // Rows are appended without clearing first, so each successful
                                // load adds the day's rules after any rows already present.
                                adapter.addAll(data);
                                adapter.notifyDataSetChanged();
                                statusView.showContent();

                            } else {
                                // A reply that reports failure shows the same error view as a
                                // network failure, so retry is offered.
                                statusView.showError();
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {
                            statusView.showError();
                        }
                    });

        } else {
            statusView.showError();
        }
    }


}
