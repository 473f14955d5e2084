/*
 * Receives the adapter position of a tapped row from BaseRecyclerAdapter.
 */
package com.fenmevik.component.commonres.base.adapter;

public interface OnItemClickListener {
    void onItemClick(int position);
}
