package com.fenmevik.component.newstwo.mvp.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The column list as a bottom tab with no bar above it: its top is kept clear of the status bar.
 */
@Route(path = "/news/news_list_fragment_with_padding")
public class NewsListFragmentWithPadding extends NewsListFragment {
    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        int bar = getResources().getIdentifier("status_bar_height", "dimen", "android");
        rootView.setPadding(0, bar > 0 ? getResources().getDimensionPixelSize(bar) : 0, 0, 0);
    }
}
