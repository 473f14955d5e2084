/* Stand-in for MZBannerView (com.zhouwei.mzbanner): makes the holder of each page. */
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
