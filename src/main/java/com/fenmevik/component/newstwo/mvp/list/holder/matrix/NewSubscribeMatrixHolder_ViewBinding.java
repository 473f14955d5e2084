/*
 * Connects NewSubscribeMatrixHolder's four view fields to views found in the item layout, and
 * clears them again on unbind. The constructor looks up each id with findRequiredViewAsType, which
 * fails with the field name in its message when a view is missing or has another type. unbind may
 * run only once; a second call throws because target has already been nulled.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.matrix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.component.newstwo.R;

public class NewSubscribeMatrixHolder_ViewBinding implements Unbinder {
    private NewSubscribeMatrixHolder target;

    @UiThread
    public NewSubscribeMatrixHolder_ViewBinding(NewSubscribeMatrixHolder target, View source) {
        // The target is kept so unbind can later clear the same four fields it set here.
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.matrix_list, "field 'recyclerView'", RecyclerView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more_matrix, "field 'more'", LinearLayout.class);
        target.addMatrix = Utils.findRequiredViewAsType(source, R.id.add_matrix, "field 'addMatrix'", LinearLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewSubscribeMatrixHolder target = this.target;
        // A null target marks a finished unbind, so a repeated call is treated as an error rather
        // than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the item's views.
        target.recyclerView = null;
        target.more = null;
        target.addMatrix = null;
        target.emptyLayout = null;

    }

}
