/* Stand-in for Flexbox (com.google.android.flexbox): the FlexWrap values the app sets. */
package com.google.android.flexbox;

public final class FlexWrap {
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
