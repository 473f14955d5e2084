package com.fenmevik.component.commonres.base.adapter;

/**
 * Picks the row layout of an item; the layout id is also the view type.
 */
public interface MultiTypeSupport<T> {
    int getLayoutId(T item, int position);
}
