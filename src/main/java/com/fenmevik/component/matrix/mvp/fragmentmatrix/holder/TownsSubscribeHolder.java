/*
 * Shows one sub-category of a column block as a tag carrying its name; the annotations name the
 * row layout and the text view the holder uses.
 */
package com.fenmevik.component.matrix.mvp.fragmentmatrix.holder;

import android.widget.TextView;

import com.fenmevik.component.commonadapter.common_adapter.LayoutId;
import com.fenmevik.component.commonadapter.common_adapter.ViewId;
import com.fenmevik.component.commonadapter.common_adapter.holder.CommonHolder;
import com.fenmevik.component.matrix.mvp.fragmentmatrix.entity.TownsDataBean;

/**
 * A town in the grid: its name on a tag.
 */
@LayoutId("matrix_holder_town_tag")
public class TownsSubscribeHolder extends CommonHolder<TownsDataBean.BlockBean.SubCategoryBean> {
    @ViewId("tagName")
    public TextView tagName;

    @Override
    public void bindData(TownsDataBean.BlockBean.SubCategoryBean data) {
        // A null name shows an empty tag, because TextView treats null text as empty.
        tagName.setText(data.getName());
    }
}
