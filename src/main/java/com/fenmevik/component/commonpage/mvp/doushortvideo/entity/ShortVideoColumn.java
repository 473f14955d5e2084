/*
 * Gathers a column page's videos into one flat list. videos() walks the blocks in order and skips
 * a missing block list or a block without items, so it returns an empty list rather than null.
 */
package com.fenmevik.component.commonpage.mvp.doushortvideo.entity;

import com.fenmevik.component.commonservice.doushortvideo.DouShortVideoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a short-video column: its blocks' videos.
 */
public class ShortVideoColumn {
    private List<Block> block;

    public List<DouShortVideoBean> videos() {
        List<DouShortVideoBean> out = new ArrayList<>();
        // Example: blocks holding [a, b], [] and null items give [a, b], in block order.
        if (block != null) for (Block b : block) if (b.items != null) out.addAll(b.items);
        return out;
    }

    static class Block {
        List<DouShortVideoBean> items;
    }
}
