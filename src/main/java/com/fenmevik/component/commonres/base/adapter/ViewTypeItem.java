package com.fenmevik.component.commonres.base.adapter;

/**
 * A list row that names its own view type; MultiTypeSupport picks the layout from it.
 */
public interface ViewTypeItem {
    String getViewType();
}
