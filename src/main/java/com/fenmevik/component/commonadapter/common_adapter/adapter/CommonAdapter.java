package com.fenmevik.component.commonadapter.common_adapter.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevik.component.commonadapter.common_adapter.LayoutId;
import com.fenmevik.component.commonadapter.common_adapter.ViewId;
import com.fenmevik.component.commonadapter.common_adapter.holder.CommonHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list whose rows are drawn by one holder class, found by its annotations.
 */
public class CommonAdapter<T, H extends CommonHolder<T>> extends RecyclerView.Adapter<CommonAdapter.Row> {
    private final Context mContext;
    private final Class<H> mHolderClass;
    private final List<T> mData = new ArrayList<>();
    private OnBindListener<T, H> mBindListener;

    private CommonAdapter(Context context, Class<H> holderClass) {
        mContext = context;
        mHolderClass = holderClass;
    }

    public static <T, H extends CommonHolder<T>> CommonAdapter<T, H> create(Context context, Class<H> holderClass) {
        return new CommonAdapter<>(context, holderClass);
    }

    /** Shows this adapter in the list, one row under another unless the list has its own layout. */
    public CommonAdapter<T, H> attach(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null) recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this);
        return this;
    }

    public CommonAdapter<T, H> setOnBindListener(OnBindListener<T, H> listener) {
        mBindListener = listener;
        return this;
    }

    public void add(T item) {
        mData.add(item);
    }

    public void addAll(Collection<? extends T> items) {
        if (items != null) mData.addAll(items);
    }

    public void clear() {
        mData.clear();
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return row(parent, mHolderClass);
    }

    /** A row of the given holder class: its layout inflated and its @ViewId fields filled. */
    static Row row(ViewGroup parent, Class<?> holderClass) {
        String layout = holderClass.getAnnotation(LayoutId.class).value();
        View view = LayoutInflater.from(parent.getContext()).inflate(id(parent.getContext(), layout, "layout"), parent, false);
        try {
            CommonHolder<?> holder = (CommonHolder<?>) holderClass.newInstance();
            holder.itemView = view;
            for (Field f : holderClass.getFields()) {
                ViewId viewId = f.getAnnotation(ViewId.class);
                if (viewId != null) f.set(holder, view.findViewById(id(parent.getContext(), viewId.value(), "id")));
            }
            return new Row(view, holder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make " + holderClass.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        H holder = (H) row.holder;
        holder.bindData(mData.get(position));
        if (mBindListener != null) mBindListener.onBind(position, mData.get(position), holder);
    }

    private static int id(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    static class Row extends RecyclerView.ViewHolder {
        final CommonHolder<?> holder;

        Row(View itemView, CommonHolder<?> holder) {
            super(itemView);
            this.holder = holder;
        }
    }

    public interface OnBindListener<T, H> {
        void onBind(int position, T data, H holder);
    }
}
