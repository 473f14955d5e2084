/* Stand-in for MVPArms (com.jess.arms): helpers the pages call. */
package com.jess.arms.utils;

import android.content.Context;
import android.widget.Toast;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

public final class ArmsUtils {
    private static Toast mToast;

    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context app = context.getApplicationContext();
        if (!(app instanceof App)) throw new IllegalStateException("Application does not implement com.jess.arms.base.App");
        return ((App) app).getAppComponent();
    }

    /** One toast, reused, so repeated messages replace each other. */
    public static void makeText(Context context, String string) {
        if (mToast == null) mToast = Toast.makeText(context, string, Toast.LENGTH_SHORT);
        mToast.setText(string);
        mToast.show();
    }
}
