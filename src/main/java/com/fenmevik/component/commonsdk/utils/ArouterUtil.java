package com.fenmevik.component.commonsdk.utils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ArouterUtil {
    /**
     * The routed fragment, or an empty page when its route is not there, so a pager never holds
     * null.
     */
    public static Fragment getFragmentInstance(Fragment fragment, int tabIndex) {
        return fragment != null ? fragment : new EmptyFragment();
    }

    public static class EmptyFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }
    }
}
