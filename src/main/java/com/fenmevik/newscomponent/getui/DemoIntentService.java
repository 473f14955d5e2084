package com.fenmevik.newscomponent.getui;

import android.app.IntentService;
import android.content.Intent;

/**
 * Receives what the push SDK delivers.
 */
public class DemoIntentService extends IntentService {
    public DemoIntentService() {
        super("DemoIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
