package com.fenmevik.component.commonres.base.fragment;

/**
 * A fragment that wants the back key first returns true when it used it.
 */
public interface FragmentBackHandler {
    boolean onBackPressed();
}
