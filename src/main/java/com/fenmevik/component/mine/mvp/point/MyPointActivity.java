/*
 * Shows the user's point total and a list of today's point rules, and opens the intro, detail and
 * point shop pages. initData sets up the toolbar and list and then calls getData. When online,
 * getData fires two independent requests to DataService: one fills the total text, the other fills
 * the adapter and decides whether the loading layout shows content or an error. Retry on the error
 * view runs getData again. Clicks on the toolbar menu, the detail row and the shop row all go to
 * onViewClicked, which opens the matching route through ARouter.
 */
package com.fenmevik.component.mine.mvp.point;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.mvp.webview.CommonWebViewActivity;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.utils.NetUtils;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.mine.R;
import com.fenmevik.component.mine.R2;
import com.fenmevik.component.mine.app.DataService;
import com.fenmevik.component.commonadapter.common_adapter.adapter.CommonAdapter;
import com.fenmevik.component.mine.mvp.point.entity.UserPointBean;
import com.fenmevik.component.mine.mvp.point.entity.UserTodayPointBean;
import com.fenmevik.component.mine.mvp.point.holder.MyPointsRuleTodayHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;

@Route(path = "/mine/MyPointActivity")
public class MyPointActivity extends BaseActivity {
    @BindView(R2.id.public_toolbar_title)
    TextView tvTitle;
    @BindView(R2.id.rv)
    RecyclerView recyclerView;
    @BindView(R2.id.status_view)
    LoadingLayout statusView;
    @BindView(R2.id.my_point)
    AppCompatTextView myPoint;
    @BindView(R2.id.public_toolbar_menu_textId)
    TextView introTextView;
    @BindView(R2.id.public_toolbar_menu)
    ViewGroup menuViewGroup;

    /**
     * Retrofit service set in setupActivityComponent; it must be set before getData runs.
     */
    private DataService service;

    /**
     * Adapter for today's rules, one MyPointsRuleTodayHolder per item; created in initAdapter and
     * filled by the rules reply.
     */
    private CommonAdapter<UserTodayPointBean, MyPointsRuleTodayHolder> adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Gets the service from the app component reached through the base context; the
        // appComponent argument is not used.
        service = ArmsUtils.obtainAppComponentFromContext(this.getBaseContext()).repositoryManager()
                .obtainRetrofitService(DataService.class);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_my_point;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("我的积分");
        // Clears the menu text's background and shows the menu group, so the toolbar shows a plain
        // "积分说明" text entry.
        introTextView.setBackground(null);
        introTextView.setText("积分说明");
        menuViewGroup.setVisibility(View.VISIBLE);

        // The adapter has to exist before getData, since the rules reply writes into it.
        initAdapter();

        // Retry reruns both requests, not only the one that failed.
        statusView.setOnRetryClickListener(view -> getData());
        recyclerView.setNestedScrollingEnabled(false);
        getData();
    }

    void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = CommonAdapter.create(this, MyPointsRuleTodayHolder.class).attach(recyclerView);
    }

    void getData() {
        // Offline skips both requests and goes straight to the error view, from which retry can
        // try again.
        if (NetUtils.isConnected(this)) {
            statusView.showLoading();
            // The two requests run at the same time and can finish in either order; neither waits
            // for the other.
            service.queryMyPoints()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new BaseObserver<BaseEntity<UserPointBean>>() {
                        @Override
                        public void onSuccess(BaseEntity<UserPointBean> entity) {
                            // A reply not marked success leaves the total text unchanged and shows
                            // nothing; only a thrown failure reaches onFail and its toast.
                            if (entity.isSuccess()) {
                                UserPointBean bean = entity.getData();
                                // Appending "" turns the integration value into its string form,
                                // e.g. 120 shows as "120".
                                myPoint.setText(bean.getIntegration() + "");
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {
                            ToastUtils.showShort("积分获取失败，请稍后再试");
                        }
                    });

            service.queryMyPointsRuleToday()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new BaseObserver<BaseEntity<LinkedList<UserTodayPointBean>>>() {
                        @Override
                        public void onSuccess(BaseEntity<LinkedList<UserTodayPointBean>> entity) {
                            if (entity.isSuccess()) {
                                LinkedList<UserTodayPointBean> list = entity.getData();
                                adapter.addAll(list);
                                adapter.notifyDataSetChanged();
                                // Only a successful rules reply moves the layout from loading to
                                // content, and a failed one to the error view. The total alone never does.
                                statusView.showContent();
                            } else {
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

    @OnClick({R2.id.public_toolbar_menu, R2.id.point_detail, R2.id.rl_point_shop})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // The annotation above needs R2 constants, but here the view's runtime id is matched
        // against R ids.
        if (viewId == R.id.public_toolbar_menu) {
            // 积分介绍
            ARouter.getInstance()
                    .build("/mine/PointIntroActivity")
                    .navigation();
        } else if (viewId == R.id.point_detail) {
            // 积分明细
            ARouter.getInstance()
                    .build("/mine/PointDetailActivity")
                    .navigation();
        } else if (viewId == R.id.rl_point_shop) {
            // 积分商城
            ARouter
                    .getInstance()
                    .build("/common_page/common_page_webview_activity")
                    .withString("id", "")
                    .withString("url", "https://sso.shop.example/jifen?stemFrom=Android&token=" + UserConfigUtil.getSessionId())
                    .withString("type", CommonWebViewActivity.privacy)
                    .withString("title", "积分商城")
                    .withBoolean("unhide", false)
                    .navigation();
        }
    }
}
