/*
 * Shows a complaint screen for the item whose id arrives through the route. It loads complaint
 * reasons from the server into a two-column grid of checkboxes and keeps each box's state on its
 * ComplainBean. On submit it sends the ids of the ticked reasons as a JSON array, together with
 * the trimmed contact text. After a successful reply it logs a DISLIKE action, shows a thank-you
 * toast and closes. The network service is created in setupActivityComponent and used by both the
 * initial load and the submit.
 */
package com.fenmevik.component.commonpage.mvp.complain;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chinablue.report.ReportActionEntity;
import com.chinablue.report.ReportActionType;
import com.fenmevik.component.commonadapter.common_adapter.adapter.CommonAdapter;
import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.R2;
import com.fenmevik.component.commonpage.mvp.complain.entity.ComplainBean;
import com.fenmevik.component.commonpage.mvp.complain.holder.ComplainItemHolder;
import com.fenmevik.component.commonpage.request.CommonPageService;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.utils.NetUtils;
import com.fenmevik.component.commonsdk.utils.NewsBlueReportUtil;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.commonsdk.utils.Utils;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * ARouter opens this screen by this path, and its "id" extra fills the id field when inject runs
 * in initData.
 */
@Route(path = "/common_page/complain_activity", name = "投诉页面")
public class ComplainActivity extends BaseActivity {


    @BindView(R2.id.public_toolbar_back)
    RelativeLayout publicToolbarBack;
    @BindView(R2.id.public_toolbar_title)
    TextView publicToolbarTitle;
    /**
     * Holds the complained-about item's id, which is sent to addReport and recorded in the report
     * entity. It stays 0 if the route supplies no "id" extra.
     */
    @Autowired(name = "id")
    int id;
    @BindView(R2.id.rv_problem)
    RecyclerView rvProblem;
    @BindView(R2.id.et_contact)
    AppCompatEditText etContact;
    @BindView(R2.id.tv_submit_feedback)
    AppCompatTextView tvSubmitFeedback;
    /**
     * Stays null until initAdapter runs; both the load callback and the submit handler read the
     * reason list from it.
     */
    private CommonAdapter<ComplainBean, ComplainItemHolder> adapter;
    private CommonPageService service;
    /**
     * Reused by every submit and cleared first, so repeated taps never pile up ids from earlier
     * attempts.
     */
    private ArrayList<Integer> checkIds = new ArrayList<>();
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Both getData and the submit handler call service, so it has to be assigned here before
        // initData runs.
        service = ArmsUtils.obtainAppComponentFromContext(getBaseContext()).repositoryManager().obtainRetrofitService(CommonPageService.class);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.commonpage_activity_complain;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Fills id from the route extras, which the submit request and the report entity rely on.
        ARouter.getInstance().inject(this);
        // getData runs before initAdapter, so the success callback's use of adapter depends on
        // main-thread delivery coming after initData returns.
        getData();
        publicToolbarTitle.setText("我要投诉");
        initAdapter();
    }

    /**
     * When offline it returns without requesting and never retries, so the grid stays empty. The
     * failure callback is also empty, so errors leave the grid empty too.
     */
    private void getData() {
        //获取列表数据
        if(NetUtils.isConnected(Utils.getApp())){
            service.reportList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseEntity<LinkedList<ComplainBean>>>() {
                        @Override
                        public void onSuccess(BaseEntity<LinkedList<ComplainBean>> data) {
                            // Items are appended only when the server flags success, and addAll
                            // appends, so a second load would show duplicates.
                            if (data.isSuccess()){
                                adapter.addAll(data.getData());
                                adapter.notifyDataSetChanged();
                            }

                        }

                        @Override
                        public void onFail(Throwable e) {

                        }
                    });
        }
    }

    /**
     * 初始化适配器
     */
    void initAdapter(){
        GridLayoutManager gfm = new GridLayoutManager(this, 2);
        rvProblem.setLayoutManager(gfm);
        adapter = CommonAdapter.create(this, ComplainItemHolder.class).attach(rvProblem).setOnBindListener(new CommonAdapter.OnBindListener<ComplainBean, ComplainItemHolder>() {
            @Override
            public void onBind(int position, ComplainBean data, ComplainItemHolder holder) {
                // Holders are recycled, so each bind replaces the listener with one that writes
                // into the bean now bound. Submit reads the ticks from the beans, not from the
                // checkboxes.
                holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        data.setChecked(isChecked);
                    }
                });
            }
        });



    }

    @OnClick({R2.id.public_toolbar_back, R2.id.tv_submit_feedback})
    public void onViewClicked(View view) {
        // Click ids are compared with R ids, while the annotation above uses R2 ids.
        if (view.getId() == R.id.public_toolbar_back) {
            // Handle clicks for publicToolbarBack
            finish();
        }else if (view.getId() == R.id.tv_submit_feedback) {
            List<ComplainBean> data = adapter.getData();
            // With no list, the handler returns before any request is sent.
            if (data==null){
                return;
            }
            int size = data.size();
            checkIds.clear();
            // Collects the ids of ticked beans in list order. For example, beans 3, 5 and 8 with 3
            // and 8 ticked give checkIds [3, 8], which Gson sends as "[3,8]".
            for (int i = 0; i < size; i++) {
                if (data.get(i).isChecked()){
                    checkIds.add(data.get(i).getId());
                }
            }
            // Nothing requires a ticked reason or contact text: with nothing ticked, "[]" and
            // possibly an empty string are sent.
            service.addReport(id,new Gson().toJson(checkIds), etContact.getText().toString().trim())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseEntity>() {
                        @Override
                        public void onSuccess(BaseEntity data) {
                            // Only a success flag triggers the report, toast and finish. A failed
                            // or unsuccessful reply does nothing and the screen stays open.
                            if (data.isSuccess()){
                                ReportActionEntity entity = new ReportActionEntity();
                                entity.setOrigin_item_id(id);
                                entity.setAction_type(ReportActionType.DISLIKE.getValue());
                                NewsBlueReportUtil.pushAction(entity);
                                ToastUtils.showShort("谢谢您的反馈");
                                finish();
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {

                        }
                    });
        }
    }


}
