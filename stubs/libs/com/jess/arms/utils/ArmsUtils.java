/* Stand-in for MVPArms (com.jess.arms): helpers the pages call. */
package com.jess.arms.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

public final class ArmsUtils {
    private static Toast mToast;
    private static Application sApp;

    private ArmsUtils() {
    }

    /** Called by the application as it starts. */
    public static void init(Application app) {
        sApp = app;
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context app = context.getApplicationContext();
        if (!(app instanceof App)) throw new IllegalStateException("Application does not implement com.jess.arms.base.App");
        return ((App) app).getAppComponent();
    }

    /** Shows a message on the application's current page (a toast here, as there is no page list to find it). */
    public static void snackbarText(String text) {
        makeText(sApp, text);
    }

    /** Starts a page from the application. */
    public static void startActivity(Intent intent) {
        sApp.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** One toast, reused, so repeated messages replace each other. */
    public static void makeText(Context context, String string) {
        if (mToast == null) mToast = Toast.makeText(context, string, Toast.LENGTH_SHORT);
        mToast.setText(string);
        mToast.show();
    }
}
