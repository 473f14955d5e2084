package com.fenmevik.component.mine.base;

import com.fenmevik.component.mine.R;

public class SettingContainer {
    /** The style of the settings dialogs. */
    public static int mCurrentDialogStyle = R.style.MyDialogForDialogFragment;
}
