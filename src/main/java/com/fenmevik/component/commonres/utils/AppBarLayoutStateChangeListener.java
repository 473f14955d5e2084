/*
 * Turns the app bar's offset callbacks into a state and calls onStateChanged only when that state
 * differs from the last one reported. The stored state starts null, so the first callback always
 * reports.
 */
package com.fenmevik.component.commonres.utils;

import android.support.design.widget.AppBarLayout;

/**
 * Reports an AppBarLayout's state once per change: fully expanded, fully collapsed, or between.
 */
public abstract class AppBarLayoutStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED, COLLAPSED, INTERMEDIATE
    }

    private State mState;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The offset is 0 when fully expanded and goes negative as the bar collapses. For example,
        // with a scroll range of 300, -300 is COLLAPSED and -120 is INTERMEDIATE.
        State state = offset == 0 ? State.EXPANDED
                : Math.abs(offset) >= appBarLayout.getTotalScrollRange() ? State.COLLAPSED : State.INTERMEDIATE;
        if (state != mState) onStateChanged(appBarLayout, mState = state);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
