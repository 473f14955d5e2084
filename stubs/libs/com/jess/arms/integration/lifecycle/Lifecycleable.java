/* Stand-in for MVPArms (com.jess.arms): a page whose end RxLifecycleUtils can wait for. */
package com.jess.arms.integration.lifecycle;

import io.reactivex.Observable;

public interface Lifecycleable {
    /** Emits once when the page is destroyed. */
    Observable<Object> destroyed();
}
