/*
 * In onStart, sizes the dialog's design bottom sheet to the screen height minus topOffset and sets
 * the same value as peek height, so the sheet has no half-open state. Subclasses reach the sheet's
 * behavior through the protected field.
 */
package com.fenmevik.component.commonpage.mvp.dialog;

import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;
import android.view.ViewGroup;

/**
 * A bottom sheet opened full width and expanded, its top topOffset pixels below the screen's top.
 */
public class BaseFullBottomSheetFragment extends BottomSheetDialogFragment {
    protected BottomSheetBehavior behavior;
    private int topOffset;

    /**
     * Read in onStart, so it must be set before the dialog is shown.
     */
    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    @Override
    public void onStart() {
        super.onStart();
        View sheet = getDialog().findViewById(android.support.design.R.id.design_bottom_sheet);
        // Without a sheet view the layout stays as the dialog made it, and behavior stays null.
        if (sheet == null) return;
        // For example, a 1920 px screen with topOffset 300 gives a sheet 1620 px tall.
        int height = getResources().getDisplayMetrics().heightPixels - topOffset;
        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        params.height = height;
        sheet.setLayoutParams(params);
        behavior = BottomSheetBehavior.from(sheet);
        behavior.setPeekHeight(height);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
