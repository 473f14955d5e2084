/*
 * Renders one point entry: the label, plus the amount with its sign and color chosen by type. Type
 * 1 is shown as a deduction; any other type is shown as a gain.
 */
package com.fenmevik.component.mine.mvp.point.holder;

import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;

import com.fenmevik.component.commonadapter.common_adapter.LayoutId;
import com.fenmevik.component.commonadapter.common_adapter.ViewId;
import com.fenmevik.component.commonadapter.common_adapter.holder.CommonHolder;
import com.fenmevik.component.mine.mvp.point.entity.UserPointHistory;

@LayoutId("mine_item_point_detail_item_recyclerview")
public class MyPointHistoryItemHolder extends CommonHolder<UserPointHistory.VoListBean> {
    @ViewId("action_name")
    public AppCompatTextView actionName;
    @ViewId("action_point")
    public AppCompatTextView actionPoint;
    public int type;

    @Override
    public void bindData(UserPointHistory.VoListBean data) {
        actionName.setText(data.getRuleName());
        // Only type 1 gets the first color. Every other value, including unknown ones, falls to
        // the second.
        String pointColor = (data.getType() == 1) ? "#FF498563" : "#FFF55845";
        actionPoint.setTextColor(Color.parseColor(pointColor));
        // The points value is shown as given, with only a sign added in front. For example, type 1
        // with "5" shows "-5", and type 2 shows "+5".
        actionPoint.setText((data.getType() == 1 ? "-" : "+") + data.getPoints());
    }
}
