package com.fenmevik.component.commonres.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import butterknife.ButterKnife;

/**
 * A row: its views are bound by ButterKnife and its services injected by ARouter before the
 * subclass runs, and setData fills them.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context mContext;
    protected BaseRecyclerAdapter mAdapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
        ARouter.getInstance().inject(this);
    }

    public abstract void setData(T data, int position);

    public void setRecyclerBaseAdapter(BaseRecyclerAdapter adapter) {
        mAdapter = adapter;
    }
}
