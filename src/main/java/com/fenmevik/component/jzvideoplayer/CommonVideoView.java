package com.fenmevik.component.jzvideoplayer;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The app's video player.
 */
public class CommonVideoView extends JZVideoPlayerStandard {
    private int pushId;
    private boolean live;

    public CommonVideoView(Context context) {
        super(context);
    }

    public CommonVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The content being played, for the play reports. */
    public void setPushId(int pushId) {
        this.pushId = pushId;
    }

    /** A live stream has no end and no progress to show. */
    public void setLive(boolean live) {
        this.live = live;
        if (progressBar != null) progressBar.setVisibility(live ? GONE : VISIBLE);
    }

    public boolean isLive() {
        return live;
    }

    public int getPushId() {
        return pushId;
    }
}
