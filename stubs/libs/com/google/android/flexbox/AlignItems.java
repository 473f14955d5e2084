/* Stand-in for Flexbox (com.google.android.flexbox): the AlignItems values the app sets. */
package com.google.android.flexbox;

public final class AlignItems {
    public static final int STRETCH = 4;

    private AlignItems() {
    }
}
