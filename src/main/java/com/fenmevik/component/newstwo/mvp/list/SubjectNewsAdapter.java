/*
 * Shows a list of blocks as cards, one card per block. Each card loads the block's cover into its
 * image view, sets the block's name as its title and hides its head view. The adapter stores the
 * list it was given, not a copy, so the count and items are read from that list at each bind.
 */
package com.fenmevik.component.newstwo.mvp.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;

import java.util.List;

import me.bzcoder.easyglide.EasyGlide;

/**
 * A subject's blocks as cards: each block's cover and name.
 */
public class SubjectNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<NewsListEntity.BlockBean> blocks;

    public SubjectNewsAdapter(List<NewsListEntity.BlockBean> blocks) {
        this.blocks = blocks;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated card. It holds
        // no view fields, so every bind looks its views up by id again.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.newstwo_holder_subject, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewsListEntity.BlockBean block = blocks.get(position);
        // EasyGlide does the loading, using the card's own context; the cover string is passed on
        // unchecked.
        EasyGlide.loadImage(holder.itemView.getContext(), block.getCover(), (ImageView) holder.itemView.findViewById(R.id.iv_subject_item));
        ((TextView) holder.itemView.findViewById(R.id.tv_item_subject_title)).setText(block.getName());
        // Hidden on every bind, so no card shows a head, including a recycled one.
        holder.itemView.findViewById(R.id.head).setVisibility(android.view.View.GONE);
    }

    @Override
    public int getItemCount() {
        return blocks.size();
    }
}
