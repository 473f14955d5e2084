/*
 * Fills one row of the rules list from a UserTodayPointBean: the rule name, its remark, and a
 * points label with the daily cap.
 */
package com.fenmevik.component.mine.mvp.point.holder;

import android.support.v7.widget.AppCompatTextView;

import com.fenmevik.component.commonadapter.common_adapter.LayoutId;
import com.fenmevik.component.commonadapter.common_adapter.ViewId;
import com.fenmevik.component.commonadapter.common_adapter.holder.CommonHolder;
import com.fenmevik.component.mine.mvp.point.entity.UserTodayPointBean;

/**
 * A rule as the rules page lists it: its name and remark, and its points with the daily cap.
 */
@LayoutId("mine_item_point_rule")
public class PointsRuleHolder extends CommonHolder<UserTodayPointBean> {
    @ViewId("action_name")
    public AppCompatTextView actionName;
    @ViewId("action_intro")
    public AppCompatTextView actionIntro;
    @ViewId("max_point")
    public AppCompatTextView maxPoint;

    @Override
    public void bindData(UserTodayPointBean data) {
        actionName.setText(data.getRuleName());
        actionIntro.setText(data.getRuleRemark());
        // A cap of "0" gives only the per-action points, so onePoints "5" shows "+5分". Any other
        // text, null included, takes the second form: maxPoints "20" shows "+5分/上限20分".
        maxPoint.setText("0".equals(data.getMaxPoints()) ? "+" + data.getOnePoints() + "分"
                : "+" + data.getOnePoints() + "分/上限" + data.getMaxPoints() + "分");
    }
}
