/* Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), which no reachable registry serves: where subscribers hand the errors they don't handle themselves. */
package me.jessyan.rxerrorhandler.core;

import android.util.Log;

public class RxErrorHandler {
    public void handleError(Throwable t) {
        Log.w("RxErrorHandler", "request failed", t);
    }
}
