/*
 * Keeps one state panel, built in the constructor, which it adds over its own children for
 * loading, empty or error and removes for content. The panel's tag records the current state.
 * getState reads that tag, and the panel's click handler checks it so that retry fires only in the
 * error state. Showing a state makes the other children INVISIBLE, and showContent makes them
 * visible again.
 */
package com.fenmevik.component.commonres.loadinglayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wraps the page's content and shows, in its place, a loading picture, an empty notice or an error
 * notice whose tap retries.
 */
public class LoadingLayout extends FrameLayout {
    /**
     * The overlay panel; its tag holds the current state name.
     */
    private final LinearLayout mState;
    private final ImageView mImage;
    private final TextView mText;
    private OnClickListener mRetry;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mState = new LinearLayout(context);
        mState.setOrientation(LinearLayout.VERTICAL);
        mState.setGravity(Gravity.CENTER);
        // The white background hides the content under the panel.
        mState.setBackgroundColor(Color.WHITE);
        mImage = new ImageView(context);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mState.addView(mImage);
        mState.addView(mText);
        mState.setOnClickListener(v -> {
            // Taps while loading or empty are swallowed; a retry needs both a listener and the
            // error state.
            if (mRetry != null && "error".equals(mState.getTag())) mRetry.onClick(v);
        });
    }

    public void setLoadingImage(int resId) {
        mImage.setImageResource(resId);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        mRetry = listener;
    }

    public void showLoading() {
        show("loading", "加载中...");
    }

    public void showEmpty() {
        show("empty", "暂无数据");
    }

    public void showError() {
        show("error", "加载失败，点击重试");
    }

    public void showContent() {
        removeView(mState);
        mState.setTag("content");
        setChildrenVisible(true);
    }

    /** "loading", "empty", "error" or "content". */
    public String getState() {
        // Before any show call the tag is null, and that reads as content.
        return mState.getTag() == null ? "content" : (String) mState.getTag();
    }

    private void show(String state, String text) {
        mState.setTag(state);
        mText.setText(text);
        // The picture shows only while loading; empty and error show text alone.
        mImage.setVisibility("loading".equals(state) ? View.VISIBLE : View.GONE);
        setChildrenVisible(false);
        // The panel is added only once, last, so it draws above the content. Later calls change
        // its text and tag in place.
        if (mState.getParent() == null) addView(mState, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void setChildrenVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // INVISIBLE rather than GONE, so the content keeps its size and position under the
            // panel.
            if (child != mState) child.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }
}
