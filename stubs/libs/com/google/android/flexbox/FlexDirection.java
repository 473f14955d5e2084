/* Stand-in for Flexbox (com.google.android.flexbox): the FlexDirection values the app sets. */
package com.google.android.flexbox;

public final class FlexDirection {
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
