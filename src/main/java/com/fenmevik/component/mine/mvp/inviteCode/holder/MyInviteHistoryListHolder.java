/*
 * Binds one invitee row from layout mine_item_invite_history: nickname and join time go into the
 * two views named by the annotations.
 */
package com.fenmevik.component.mine.mvp.inviteCode.holder;

import android.support.v7.widget.AppCompatTextView;

import com.fenmevik.component.commonadapter.common_adapter.LayoutId;
import com.fenmevik.component.commonadapter.common_adapter.ViewId;
import com.fenmevik.component.commonadapter.common_adapter.holder.CommonHolder;
import com.fenmevik.component.mine.mvp.inviteCode.entity.Invitee;

@LayoutId("mine_item_invite_history")
public class MyInviteHistoryListHolder extends CommonHolder<Invitee> {
    @ViewId("name")
    public AppCompatTextView name;
    @ViewId("date")
    public AppCompatTextView date;

    @Override
    public void bindData(Invitee data) {
        // Both values are shown as received; createdTime is not reformatted.
        name.setText(data.getNickname());
        date.setText(data.getCreatedTime());
    }
}
