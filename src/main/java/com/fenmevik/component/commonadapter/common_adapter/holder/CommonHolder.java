package com.fenmevik.component.commonadapter.common_adapter.holder;

import android.view.View;

/**
 * A row: its public @ViewId fields are filled from its @LayoutId layout before bindData runs.
 */
public abstract class CommonHolder<T> {
    public View itemView;

    public abstract void bindData(T data);
}
