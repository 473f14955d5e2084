/*
 * Subclasses name a route. onCreateView builds an empty frame with a fixed id, and onViewCreated
 * fills it with the routed fragment through the child fragment manager. The frame must exist with
 * that id before the transaction adds into it.
 */
package com.fenmevik.moduletv.mvp.tv;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.moduletv.R;

/**
 * A TV tab page showing the fragment of one route.
 */
public abstract class RouteContainerFragment extends Fragment {
    /**
     * Must return a route that resolves to a Fragment, or the cast in onViewCreated fails.
     */
    protected abstract String fragmentPath();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        // The id is the target of the add below; without it the transaction has no container to
        // use.
        frame.setId(R.id.containerId);
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Adds only on first creation: after a restore, the child fragment manager brings back the
        // earlier child, and adding again would stack a second one.
        if (savedInstanceState == null) getChildFragmentManager().beginTransaction()
                .add(R.id.containerId, (Fragment) ARouter.getInstance().build(fragmentPath()).navigation()).commit();
    }
}
