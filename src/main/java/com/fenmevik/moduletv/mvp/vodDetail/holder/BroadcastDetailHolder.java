package com.fenmevik.moduletv.mvp.vodDetail.holder;

import android.view.View;

/**
 * A radio programme's episode row: the episode row without a cover.
 */
public class BroadcastDetailHolder extends VodDetailHolder {
    public BroadcastDetailHolder(View itemView) {
        super(itemView);
    }
}
