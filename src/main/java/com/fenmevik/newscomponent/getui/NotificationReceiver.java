/*
 * Handles a tapped push notification by opening a news detail page. When the app process is
 * running, it routes to the main activity. Once that activity has arrived, it passes the
 * PushEntity from the "data" extra to the injected page-dispatch service. Otherwise it starts the
 * app's launcher intent carrying the same extras.
 */
package com.fenmevik.newscomponent.getui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.newscomponent.getui.entity.PushEntity;
import com.fenmevik.newscomponent.getui.util.SystemUtils;
import com.google.gson.Gson;

public class NotificationReceiver extends BroadcastReceiver {

    public static final String TAG = "NotificationReceiver";

    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection must run first, because the arrival callback below calls
        // dispatchNewsDetailService, which stays null until ARouter fills it.
        ARouter.getInstance().inject(this);

        Bundle bundle = intent.getExtras();
        if (SystemUtils.isAppAlive(context, context.getPackageName())) {
            Log.i(TAG, "the app process is alive");
            ARouter.getInstance()
                    .build("/app/main_activity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            PushEntity pushEntity = bundle.getParcelable("data");
                            Log.i(TAG, "pushEntity=" + new Gson().toJson(pushEntity));
                            // Dispatching inside onArrival starts the detail page only after the
                            // main activity has been reached.
                            dispatchNewsDetailService.startNewsDetailActivity(pushEntity.getType(), pushEntity.getId(), pushEntity.getLink(), pushEntity.getTitle(), pushEntity.getContent(), pushEntity.getCategory_id(), pushEntity.getDate());
                        }
                    });
        } else {
            Log.i(TAG, "the app process is dead");
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // Copying the extras hands the push payload to the newly launched app.
            launchIntent.putExtras(bundle);
            context.startActivity(launchIntent);
        }
    }
}
