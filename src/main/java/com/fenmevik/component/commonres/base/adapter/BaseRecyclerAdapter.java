package com.fenmevik.component.commonres.base.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A list over the caller's own list (changes to it show after notifyDataSetChanged), one row
 * layout or one per item through MultiTypeSupport. Each row is handed to the bind listener, then
 * bound to its item; a tap on a row reaches the item listener when there is one.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private final List<T> mData;
    private final int mLayoutId;
    private final MultiTypeSupport<T> mMultiTypeSupport;
    private OnItemClickListener mItemClickListener;
    private OnBindListener mBindListener;

    public BaseRecyclerAdapter(List<T> data, int layoutId) {
        mData = data;
        mLayoutId = layoutId;
        mMultiTypeSupport = null;
    }

    public BaseRecyclerAdapter(List<T> data, MultiTypeSupport<T> multiTypeSupport) {
        mData = data;
        mLayoutId = 0;
        mMultiTypeSupport = multiTypeSupport;
    }

    public abstract BaseViewHolder createHolder(View itemView, int viewType, int position);

    @Override
    public int getItemViewType(int position) {
        return mMultiTypeSupport != null ? mMultiTypeSupport.getLayoutId(mData.get(position), position) : mLayoutId;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        BaseViewHolder holder = createHolder(view, viewType, 0);
        holder.setRecyclerBaseAdapter(this);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (mBindListener != null) mBindListener.onBind(position, mData.get(position), holder);
        holder.setData(mData.get(position), position);
        if (mItemClickListener != null) holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) onBindViewHolder(holder, position);
        else refreshHolderPartByPayload(holder, position, payloads);
    }

    /** Redraws the part of a row that a payload names; nothing by default. */
    public void refreshHolderPartByPayload(BaseViewHolder holder, int position, List<Object> payloads) {
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    public BaseRecyclerAdapter setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
        return this;
    }

    public BaseRecyclerAdapter setOnBindListener(OnBindListener listener) {
        mBindListener = listener;
        return this;
    }

    public interface OnBindListener<T, H> {
        void onBind(int position, T item, H holder);
    }
}
