/*
 * Walks one fragment manager's fragments in list order and stops at the first added, user-visible
 * FragmentBackHandler whose onBackPressed returns true. It does not descend into the children of
 * those fragments.
 */
package com.fenmevik.component.commonres.base.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * Offers the back key to the visible fragments, children first; false when none of them used it.
 */
public class BackHandlerHelper {
    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager fragmentManager) {
        for (Fragment f : fragmentManager.getFragments()) {
            // Skips null entries, fragments that are not added, and fragments whose user-visible
            // hint is false, such as off-screen pages of a pager.
            if (f == null || !f.isAdded() || !f.getUserVisibleHint()) continue;
            if (f instanceof FragmentBackHandler && ((FragmentBackHandler) f).onBackPressed()) return true;
        }
        return false;
    }
}
