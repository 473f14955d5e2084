/* Stand-in for MVPArms (com.jess.arms): a presenter holding its model and view; registered for events while it lives. */
package com.jess.arms.mvp;

import org.simple.eventbus.EventBus;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected final String TAG = this.getClass().getSimpleName();
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        if (model == null || rootView == null) throw new NullPointerException("model and view are required");
        mModel = model;
        mRootView = rootView;
        onStart();
    }

    public BasePresenter(V rootView) {
        if (rootView == null) throw new NullPointerException("view is required");
        mRootView = rootView;
        onStart();
    }

    @Override
    public void onStart() {
        if (useEventBus()) EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) EventBus.getDefault().unregister(this);
        if (mModel != null) mModel.onDestroy();
        mModel = null;
        mRootView = null;
    }

    public boolean useEventBus() {
        return true;
    }
}
