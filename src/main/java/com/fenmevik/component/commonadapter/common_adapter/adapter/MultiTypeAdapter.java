package com.fenmevik.component.commonadapter.common_adapter.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.fenmevik.component.commonadapter.common_adapter.holder.CommonHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of mixed items, each drawn by the holder class registered for the item's class; a tap on
 * a row reaches the click listener with the row's place and item.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<CommonAdapter.Row> {
    private final List<Object> mData = new ArrayList<>();
    private final List<Class<?>> mItemClasses = new ArrayList<>();
    private final List<Class<?>> mHolderClasses = new ArrayList<>();
    private OnItemClickListener mClickListener;

    public MultiTypeAdapter(Context context) {
    }

    public void registerViewType(Class<?> itemClass, Class<? extends CommonHolder> holderClass) {
        if (mItemClasses.contains(itemClass)) return;
        mItemClasses.add(itemClass);
        mHolderClasses.add(holderClass);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    /** Asking for more is the list's refresh layout's part, not the adapter's. */
    public void setEnableLoadMore(boolean enable) {
    }

    public void add(Object item) {
        mData.add(item);
    }

    public void clear() {
        mData.clear();
    }

    @Override
    public int getItemViewType(int position) {
        return mItemClasses.indexOf(mData.get(position).getClass());
    }

    @NonNull
    @Override
    public CommonAdapter.Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonAdapter.row(parent, mHolderClasses.get(viewType));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull CommonAdapter.Row row, int position) {
        ((CommonHolder<Object>) row.holder).bindData(mData.get(position));
        row.itemView.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onItemClick(row.getAdapterPosition(), mData.get(row.getAdapterPosition()));
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Object item);
    }
}
