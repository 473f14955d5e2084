/* Stand-in for MVPArms (com.jess.arms): ends a request's stream when its page is destroyed. */
package com.jess.arms.utils;

import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;

import io.reactivex.ObservableTransformer;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        if (!(view instanceof Lifecycleable)) throw new IllegalArgumentException("view isn't Lifecycleable");
        return bindToLifecycle((Lifecycleable) view);
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(Lifecycleable page) {
        // Ends only at destroy, unlike MVPArms, which ends it at the event paired with the one it
        // was bound in.
        return upstream -> upstream.takeUntil(page.destroyed());
    }
}
