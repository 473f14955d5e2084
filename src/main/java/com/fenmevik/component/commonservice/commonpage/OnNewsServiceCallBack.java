package com.fenmevik.component.commonservice.commonpage;

public interface OnNewsServiceCallBack {
    /** The item's like state after the request. */
    void likeMediaAssets(boolean isLike);
}
