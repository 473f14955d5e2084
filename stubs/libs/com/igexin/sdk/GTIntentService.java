/* Plain stand-in for the Getui push SDK (com.igexin.sdk): the service the SDK hands each pushed message to; here a message arrives as an intent with its payload under EXTRA_PAYLOAD. */
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {
    public static final String EXTRA_PAYLOAD = "payload";

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && intent.hasExtra(EXTRA_PAYLOAD))
            onReceiveMessageData(this, new GTTransmitMessage(intent.getByteArrayExtra(EXTRA_PAYLOAD)));
    }

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);
}
