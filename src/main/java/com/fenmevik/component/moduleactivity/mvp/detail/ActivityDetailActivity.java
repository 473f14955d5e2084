/*
 * Shows one activity's details. initData injects the routed id and asks the presenter to load it,
 * and the presenter returns the result through loadEventsDetail. loadEventsDetail fills the views
 * and sets the apply button from the status, the sign-up flag and the current time. Tapping apply
 * opens the sign-up screen with the same id, and any event posted to the close tag finishes this
 * screen.
 */
package com.fenmevik.component.moduleactivity.mvp.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonsdk.utils.StringUtils;
import com.fenmevik.component.commonsdk.utils.date.DateFormatUtils;
import com.fenmevik.component.moduleactivity.R;
import com.fenmevik.component.moduleactivity.R2;
import com.fenmevik.component.moduleactivity.mvp.detail.di.DaggerActivityDetailComponent;
import com.fenmevik.component.moduleactivity.mvp.detail.entity.ActivityDetail;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import me.bzcoder.easyglide.EasyGlide;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/activity/activity_detail", name = "活动详情")
public class ActivityDetailActivity extends BaseActivity<ActivityDetailPresenter> implements ActivityDetailContract.View {

    @BindView(R2.id.iv_img_activity)
    AppCompatImageView mImgActivity;
    @BindView(R2.id.tv_title_activity)
    AppCompatTextView mTitleActivity;
    @BindView(R2.id.tv_time_activity)
    AppCompatTextView mTimeActivity;
    @BindView(R2.id.tv_location_activity)
    AppCompatTextView mLocation;
    @BindView(R2.id.tv_apply)
    AppCompatTextView mApply;
    @BindView(R2.id.tv_detail_activity)
    AppCompatTextView mDetailActivity;

    /**
     * Route extra "id", set by ARouter.inject in initData; it is also passed on to the sign-up
     * route.
     */
    @Autowired(name = "id")
    String activityId;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The Dagger graph supplies mPresenter, which initData uses, and view(this) hands this
        // screen to the presenter as its View.
        DaggerActivityDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_activity_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This must run before the id check, since activityId stays null until it is injected.
        ARouter.getInstance().inject(this);

        // With an empty id no request is made, and the views keep their layout defaults.
        if (StringUtils.isNotEmpty(activityId)) {
            mPresenter.getEventsDetail(activityId);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void loadEventsDetail(ActivityDetail activityDetail) {
        EasyGlide.loadImage(this, activityDetail.getThumb(), mImgActivity);
        // Start and end are compared below with currentTimeMillis()/1000, so they are seconds;
        // each is formatted as yyyy.MM.dd and the two are joined with a dash.
        mTimeActivity.setText("时间：" + DateFormatUtils.TimeFormat(activityDetail.getStart_time(), "yyyy.MM.dd") + "-" + DateFormatUtils.TimeFormat(activityDetail.getEnd_time(), "yyyy.MM.dd"));
        mLocation.setText(activityDetail.getLocation());
        mTitleActivity.setText(activityDetail.getTitle());
        mDetailActivity.setText(activityDetail.getContent());

        // Status codes other than "0", "1" and "3" leave the button as the layout set it.
        if (activityDetail.getStatus().equals("0")) { //0 未开始
            mApply.setText("未开始");
            mApply.setBackgroundResource(R.drawable.activity_corner20_bg_globalbgcolor);
            mApply.setClickable(false);
        } else if (activityDetail.getStatus().equals("1")) { //1 进行中则 截止时间判断，
            // This is seconds since the epoch, the same unit as getStart_time and getEnd_time.
            long currentStamp = System.currentTimeMillis()/1000;
            if (currentStamp > activityDetail.getEnd_time()) { //已结束
                mApply.setText("已结束");
                mApply.setBackgroundResource(R.drawable.activity_corner20_bg_globalbgcolor);
                mApply.setClickable(false);
            }

            // Both bounds are strict. With start 100 and end 200, now 250 marks the activity ended
            // and now 150 checks the sign-up flag, while now 100 or 200 matches neither test and
            // leaves the button unchanged.
            if (currentStamp > activityDetail.getStart_time() && currentStamp < activityDetail.getEnd_time()) {

                if (activityDetail.getIs_signup() == 0) { //0 未报名  1 已报名
                    // This branch does not call setClickable, so the button stays as clickable as
                    // it was before.
                    mApply.setText("报名");
                    mApply.setBackgroundResource(R.drawable.activity_corner20_bg_globalcolor);
                } else if (activityDetail.getIs_signup() == 1){
                    mApply.setText("已报名");
                    mApply.setBackgroundResource(R.drawable.activity_corner20_bg_globalbgcolor);
                    mApply.setClickable(false);
                }
            }

        } else if (activityDetail.getStatus().equals("3")) {//已删除
            mApply.setText("已删除");
            mApply.setBackgroundResource(R.drawable.activity_corner20_bg_globalbgcolor);
            mApply.setClickable(false);
        }
    }

    @OnClick({R2.id.public_toolbar_back, R2.id.tv_apply})
    public void onClick(View view) {
        int id = view.getId();
        // Uses R ids, the same ids that the view binding attaches its listeners to.
        if (id == R.id.public_toolbar_back) {
            finish();

        } else if (id == R.id.tv_apply) {
            // Passes on the same id that the detail was loaded with.
            ARouter.getInstance()
                    .build("/activity/activity_sign_up")
                    .withString("id", activityId)
                    .navigation();
        }
    }

    /**
     * Any post to this tag finishes the screen, and the handler runs on the main thread.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "tv/activity_detail_and_list_do_something")
    public void closeAfterSignUp(Object o) {
        ActivityDetailActivity.this.finish();

    }
}
