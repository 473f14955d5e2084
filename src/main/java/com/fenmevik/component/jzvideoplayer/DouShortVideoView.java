/*
 * Extends the standard player with a vertical column of four text views pinned to its lower end
 * corner, built in code by both constructors. The views are public so the page can attach click
 * listeners and set the next title. When playback finishes, the player first notifies its own
 * listener and then posts an event under a fixed tag for whichever subscriber starts the next
 * video.
 */
package com.fenmevik.component.jzvideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import org.simple.eventbus.EventBus;

/**
 * The full-screen player of a vertical short video, with its share, comment and detail actions and
 * the title of the next one. When a video ends the page is asked to go on to the next.
 */
public class DouShortVideoView extends JZVideoPlayerStandard {
    public TextView nextTitleTextView;
    public TextView shareTextView;
    public TextView commentTextView;
    public TextView lookDetailTextView;
    private int pushId;
    private OnNextTitleVisibleListener mNextTitleListener;

    public DouShortVideoView(Context context) {
        super(context);
        addActions(context);
    }

    public DouShortVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addActions(context);
    }

    /**
     * Makes one white, padded text view, appends it to the bar and returns it. The padding of 16
     * is in pixels, not dp.
     */
    private TextView action(Context context, LinearLayout bar, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(16, 16, 16, 16);
        bar.addView(view);
        return view;
    }

    private void addActions(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.VERTICAL);
        shareTextView = action(context, bar, "分享");
        commentTextView = action(context, bar, "评论");
        lookDetailTextView = action(context, bar, "详情");
        // Starts with no text, so it shows nothing until the page sets a title.
        nextTitleTextView = action(context, bar, "");
        // The bar is added after the player's own views, so it is drawn above them, anchored
        // bottom-end by the FrameLayout params.
        addView(bar, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
    }

    /** The content being played, for the play reports. */
    public void setPushId(int pushId) {
        this.pushId = pushId;
    }

    public int getPushId() {
        return pushId;
    }

    /**
     * Only one listener is kept: a new one replaces the old, and null removes it.
     */
    public void setOnNextTitleVisileListenner(OnNextTitleVisibleListener listener) {
        mNextTitleListener = listener;
    }

    @Override
    public void onAutoCompletion() {
        // The base completion handling runs first, then the listener, then the event. The posted
        // object carries nothing, so subscribers are matched by the tag alone.
        super.onAutoCompletion();
        if (mNextTitleListener != null) mNextTitleListener.onVisible();
        EventBus.getDefault().post(new Object(), "commonpagedou_short_video_next_play");
    }

    public interface OnNextTitleVisibleListener {
        void onVisible();
    }
}
