/*
 * Builds one centred label in code showing title(). Subclasses override title() to change the text
 * without touching the view.
 */
package com.fenmevik.moduletv.mvp.liveContent;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Nothing in the app says more of this page than its name: it shows its title.
 */
@Route(path = "/tv/tv_live_content_fragment")
public class LiveContentFragment extends Fragment {
    /**
     * Read once by onCreateView; VodFragment overrides it to show its own title.
     */
    protected String title() {
        return "直播";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(title());
        // The label is the whole view; container is not used to attach it.
        return text;
    }
}
