/*
 * Draws one VodDetailBean into an episode row, looking up its child views on every bind.
 */
package com.fenmevik.moduletv.mvp.vodDetail.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.moduletv.R;
import com.fenmevik.moduletv.mvp.vodDetail.entity.VodDetailBean;

import me.bzcoder.easyglide.EasyGlide;

/**
 * An episode row: cover, title, date, and the mark of the one playing, whose title takes the
 * primary colour.
 */
public class VodDetailHolder extends BaseViewHolder<VodDetailBean> {
    public VodDetailHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(VodDetailBean data, int position) {
        ImageView cover = itemView.findViewById(R.id.cover);
        // The cover view is optional, so layouts without one still bind; the title, date and
        // playing views must exist, or the bind throws.
        if (cover != null) EasyGlide.loadImage(mContext, data.getCover(), cover);
        TextView title = itemView.findViewById(R.id.title);
        title.setText(data.getTitle());
        // Both colour branches are applied on every bind, because a recycled row would otherwise
        // keep the colour from its last item.
        title.setTextColor(mContext.getResources().getColor(data.isPlaying() ? R.color.public_colorPrimary : R.color.public_color_4A4A4A));
        ((TextView) itemView.findViewById(R.id.date)).setText(data.getDate());
        // GONE rather than INVISIBLE, so rows that are not playing leave no space for the mark.
        itemView.findViewById(R.id.playing).setVisibility(data.isPlaying() ? View.VISIBLE : View.GONE);
    }
}
