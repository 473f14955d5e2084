/*
 * Shows one rule's progress today against its daily cap. A cap of 0 means the rule has no limit. A
 * capped rule shows a progress bar, the cap in the points text, and a completed or incomplete
 * badge. An uncapped rule hides the bar and badge and shows only the points each action earns.
 */
package com.fenmevik.component.mine.mvp.point.holder;

import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.fenmevik.component.mine.R;
import com.fenmevik.component.commonadapter.common_adapter.LayoutId;
import com.fenmevik.component.commonadapter.common_adapter.ViewId;
import com.fenmevik.component.commonadapter.common_adapter.holder.CommonHolder;
import com.fenmevik.component.mine.mvp.point.entity.UserTodayPointBean;

@LayoutId("mine_item_my_point_recyclerview")
public class MyPointsRuleTodayHolder extends CommonHolder<UserTodayPointBean> {

    @ViewId("action_name")
    public AppCompatTextView actionName;
    @ViewId("action_intro")
    public AppCompatTextView actionIntro;
    @ViewId("action_status")
    public AppCompatTextView actionStatus;
    @ViewId("action_progress")
    public ProgressBar actionProgress;
    @ViewId("max_point")
    public AppCompatTextView maxPoint;

    @Override
    public void bindData(UserTodayPointBean data) {

        // Both counts arrive as strings and are parsed here. A value that is not a whole number
        // makes Integer.valueOf throw.
        Integer pointsNow = Integer.valueOf(data.getPoints());
        Integer pointsMax = Integer.valueOf(data.getMaxPoints());

        actionName.setText(data.getRuleName());
        // The intro reads as the points per action followed by "分/" and the rule remark.
        actionIntro.setText(data.getOnePoints()+"分/"+data.getRuleRemark());

        if (TextUtils.equals(data.getMaxPoints(), "0")) {
            actionProgress.setProgress(100);
        } else {

            // Converting the cap to double makes this a floating-point division. For example, 3 of
            // 10 gives 0.3, so the bar is set to 30. A count above the cap goes past 100, and
            // setProgress clamps that to the bar's maximum.
            double percent = pointsNow / pointsMax.doubleValue();

            actionProgress.setProgress((int) (percent * 100));
        }

        if (pointsMax == 0) {
            maxPoint.setText("+" + data.getOnePoints()+"分");
        } else {
            // Capped rules add "/上限" and the cap, meaning a limit of that many points.
            maxPoint.setText("+" + data.getOnePoints()+"分/上限"+data.getMaxPoints()+"分");

        }


        if (pointsMax == 0) {
            actionStatus.setVisibility(View.GONE);
            actionProgress.setVisibility(View.GONE);
        } else {
            actionStatus.setVisibility(View.VISIBLE);
            actionProgress.setVisibility(View.VISIBLE);
            // Reaching or passing the cap counts as done ("已完成"). Anything below it shows "未完成" in
            // the highlight colors.
            if (pointsNow >= pointsMax) {
                actionStatus.setText("已完成");
                actionStatus.setTextColor(actionStatus.getContext().getResources().getColor(R.color.mine_txt_gray));
                actionStatus.setBackgroundColor(actionStatus.getContext().getResources().getColor(R.color.mine_bg_color));

            } else {
                actionStatus.setText("未完成");
                actionStatus.setTextColor(actionStatus.getContext().getResources().getColor(R.color.public_global_color));
                actionStatus.setBackgroundColor(actionStatus.getContext().getResources().getColor(R.color.public_light_blue_color));
            }

        }

    }
}
