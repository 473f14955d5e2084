/*
 * Binds one complaint reason to the check box in the commonpage_item_complain row, showing its
 * name and checked state.
 */
package com.fenmevik.component.commonpage.mvp.complain.holder;

import android.widget.CompoundButton;

import com.fenmevik.component.commonadapter.common_adapter.LayoutId;
import com.fenmevik.component.commonadapter.common_adapter.ViewId;
import com.fenmevik.component.commonadapter.common_adapter.holder.CommonHolder;
import com.fenmevik.component.commonpage.mvp.complain.entity.ComplainBean;

@LayoutId("commonpage_item_complain")
public class ComplainItemHolder extends CommonHolder<ComplainBean> {
    @ViewId("cb")
    public CompoundButton cb;

    @Override
    public void bindData(ComplainBean data) {
        // Cleared first so that setChecked below fires no listener that a reused row may still
        // carry, which would otherwise flip some other item's state.
        cb.setOnCheckedChangeListener(null);
        cb.setText(data.getName());
        cb.setChecked(data.isChecked());
    }
}
