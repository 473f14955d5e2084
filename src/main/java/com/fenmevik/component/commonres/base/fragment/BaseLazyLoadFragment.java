/*
 * Defers lazyLoadData until the activity is created and the user-visible hint is true, whichever
 * comes later, then calls it once per view. onActivityCreated and setUserVisibleHint both attempt
 * the load. onDestroyView clears both flags, so a recreated view loads again.
 */
package com.fenmevik.component.commonres.base.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;

/**
 * A page that loads its data once, the first time it is shown, after its view and initData are
 * ready.
 */
public abstract class BaseLazyLoadFragment<P extends IPresenter> extends BaseFragment<P> {
    /**
     * True once onActivityCreated has run, so views exist for lazyLoadData to fill.
     */
    private boolean isPrepared;
    private boolean isLoaded;

    protected abstract int getLayoutId();

    public abstract void lazyLoadData();

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a pager this can arrive before the view exists. isPrepared is then false, and the
        // load waits for onActivityCreated.
        tryLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isLoaded = false;
    }

    private void tryLoad() {
        if (isPrepared && !isLoaded && getUserVisibleHint()) {
            // Set before the call, so a visibility change during lazyLoadData cannot start the
            // load a second time.
            isLoaded = true;
            lazyLoadData();
        }
    }
}
