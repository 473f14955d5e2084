/*
 * Binds a tip-off's title, text and creation time into one list row; the row layout supplies the
 * three text views.
 */
package com.fenmevik.component.fact.mvp.FactList;

import android.view.View;
import android.widget.TextView;

import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.fact.R;
import com.fenmevik.component.fact.mvp.FactList.entity.Tip;

/**
 * A tip-off row: title, text and time.
 */
public class TipHolder extends BaseViewHolder<Tip> {
    public TipHolder(View itemView) {
        super(itemView);
    }

    /**
     * Each view is looked up by id on every bind, so the row layout must contain title, content
     * and time text views.
     */
    @Override
    public void setData(Tip data, int position) {
        ((TextView) itemView.findViewById(R.id.title)).setText(data.getTitle());
        ((TextView) itemView.findViewById(R.id.content)).setText(data.getContent());
        ((TextView) itemView.findViewById(R.id.time)).setText(data.getCreated_at());
    }
}
