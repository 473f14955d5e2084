/*
 * Connects MySubscribeMatrixFragment's view fields to views in its inflated layout. The
 * constructor looks up each required id in the source view and assigns it to the fragment. unbind
 * clears the same five fields so the fragment stops holding views. A binding can be unbound once;
 * a second call throws.
 */
package com.fenmevik.component.newstwo.mvp.matrix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.newstwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySubscribeMatrixFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; unbind sets it to null, which is how a repeat call is
     * detected.
     */
    private MySubscribeMatrixFragment target;

    @UiThread
    public MySubscribeMatrixFragment_ViewBinding(MySubscribeMatrixFragment target, View source) {
        this.target = target;
        // Each lookup is both required and typed: a missing id, or a view of another class, fails
        // here with the field name in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_subscribe_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back, "field 'back'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.my_subscribe_loading_view, "field 'loadingLayout'", LoadingLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.my_subscribe_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MySubscribeMatrixFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.back = null;
        target.toolbarTitle = null;
        target.loadingLayout = null;
        target.refreshLayout = null;
    }
}
