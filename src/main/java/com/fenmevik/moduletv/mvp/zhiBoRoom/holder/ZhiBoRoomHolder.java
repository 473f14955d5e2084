/*
 * Binds one programme-schedule row: the play time as HH:mm, the title, and a status label picked
 * from the programme's status and replay flag. It then colours the row for its selected or
 * unselected state. The four views are injected by ButterKnife, so they must be bound before
 * setData runs.
 */
package com.fenmevik.moduletv.mvp.zhiBoRoom.holder;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonsdk.utils.date.DateFormatUtils;
import com.fenmevik.component.moduletv.R;
import com.fenmevik.component.moduletv.R2;
import com.fenmevik.moduletv.mvp.liveContent.TvProgram;

public class ZhiBoRoomHolder extends BaseViewHolder<TvProgram.ProgramBean.ListBean> {

    @BindView(R2.id.time)
    public AppCompatTextView time;

    @BindView(R2.id.status)
    public AppCompatTextView status;

    @BindView(R2.id.name)
    public AppCompatTextView name;

    @BindView(R2.id.root)
    public LinearLayout root;

    public ZhiBoRoomHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(TvProgram.ProgramBean.ListBean data, int position) {
        // The play time is divided by 1000 before formatting, so a value of 3,600,000 reaches
        // TimeFormat as 3600.
        time.setText(DateFormatUtils.TimeFormat(data.getPlay_time() / 1000L, "HH:mm"));
        name.setText(data.getProgram_title());
        // Status 2 marks the row as live. Status 1 shows a replay label only when program_replay
        // is 1, reading 回看 for body type "tv" and 回听 for any other type. Status 3 hides the label.
        if (data.getProgram_status() == 2) {
            status.setVisibility(View.VISIBLE);
            status.setText("直播");
        } else if (data.getProgram_status() == 1) {
            if (data.getProgram_replay() == 1) {
                status.setVisibility(View.VISIBLE);
                status.setText(data.getBodyType().equals("tv") ? "回看" : "回听");
            } else {
                // INVISIBLE rather than GONE keeps the label's space, so the row's layout does not
                // shift.
                status.setVisibility(View.INVISIBLE);
            }
        } else if (data.getProgram_status() == 3) {
            status.setVisibility(View.INVISIBLE);
        }
        // Both branches set the status background and both text colours, so a row's styling
        // follows isSelect alone.
        if (data.isSelect()) {
            status.setBackgroundResource(R.drawable.tv_border_text_shape);
            time.setTextColor(time.getContext().getResources().getColor(R.color.public_colorPrimary));
            name.setTextColor(name.getContext().getResources().getColor(R.color.public_colorPrimary));
        } else {
            status.setBackgroundResource(R.drawable.tv_border_text_unselect);
            time.setTextColor(time.getContext().getResources().getColor(R.color.public_color_4A4A4A));
            name.setTextColor(name.getContext().getResources().getColor(R.color.public_color_4A4A4A));
        }
    }
}
