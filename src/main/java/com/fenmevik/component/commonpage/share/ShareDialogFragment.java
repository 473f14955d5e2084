/*
 * Shows the share picker as a bottom sheet dialog: a titleless window with a transparent
 * background that holds a grid of share targets and an exit view that dismisses it. The caller
 * sets a grid click listener with setGridViewListener before the view is built; onCreateView
 * inflates the layout and initView hands that listener and a new ShareDialogAdapter to the grid.
 * onStart then stretches the window to the full display width, pins it to the bottom and dims what
 * lies behind it by half.
 */
package com.fenmevik.component.commonpage.share;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.fenmevik.component.commonres.R;

public class ShareDialogFragment extends DialogFragment {

    /**
     * Copied into the grid only in initView, so it must be set before the view is created; a
     * listener set later reaches the grid only when the view is built again.
     */
    private AdapterView.OnItemClickListener mListener;

    GridView shareGridView;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Tapping outside the sheet closes it, just as the exit view does.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.public_popout_share, null);
        shareGridView = view.findViewById(R.id.share_grid_view);

        view.findViewById(R.id.rl_exit_text_view).setOnClickListener(v -> dismiss());

        initView();

        return view;
    }

    private void initView () {
        ShareDialogAdapter shareDialogAdapter = new ShareDialogAdapter(getActivity());
        shareGridView.setAdapter(shareDialogAdapter);
        shareGridView.setOnItemClickListener(mListener);
    }

    public void setGridViewListener (AdapterView.OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onStart () {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width becomes the display width in pixels, e.g. 1080 on a 1080-pixel-wide screen, while
        // the height keeps the value the attributes already hold.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = dm.widthPixels;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.5f;
        window.setAttributes(windowParams);

    }

    /**
     * Each call returns a new fragment; ShareUtils keeps the one it gets and reuses it for later
     * shares on that instance.
     */
    public static ShareDialogFragment getInstance () {
        return new ShareDialogFragment();
    }

    @Override
    public void onActivityCreated (@Nullable Bundle savedInstanceState) {
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.windowAnimations = R.style.public_share_dialog;
        super.onActivityCreated(savedInstanceState);
    }


}
