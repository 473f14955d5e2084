/*
 * Binds one sub-block in a horizontal street list by writing its name into a single text view.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.townshipstreets;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;

public class TownshipStreetsItemListHolder extends BaseViewHolder<NewsListEntity.BlockBean.SubblocksBean> {

    @BindView(R2.id.name)
    TextView name;

    public TownshipStreetsItemListHolder(View itemView) {
        super(itemView);


    }

    @Override
    public void setData(NewsListEntity.BlockBean.SubblocksBean data, int position) {
        // Concatenating with "" turns a null name into the text "null" rather than passing null to
        // setText.
        name.setText("" + data.getName());
    }

}
