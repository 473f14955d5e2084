package com.fenmevik.newscomponent.getui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.fenmevik.newscomponent.getui.entity.PushEntity;
import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.veldazo.qingtian.R;

import java.nio.charset.StandardCharsets;

/**
 * Turns a pushed message (JSON of a PushEntity) into a notification whose tap reaches
 * NotificationReceiver with the entity under "data". The flat keys beside it (id as an int,
 * type, url, title, categoryId, date) are what the splash screen reads when the tap has to start
 * the app anew.
 */
public class DemoIntentService extends GTIntentService {
    private static final String CHANNEL = "push";

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        PushEntity push = new Gson().fromJson(new String(msg.getPayload(), StandardCharsets.UTF_8), PushEntity.class);
        if (push == null) return;
        int id;
        try {
            id = Integer.parseInt(push.getId());
        } catch (NumberFormatException e) {
            id = -1;
        }
        Intent intent = new Intent(context, NotificationReceiver.class)
                .putExtra("data", push)
                .putExtra("id", id)
                .putExtra("type", push.getType())
                .putExtra("url", push.getLink())
                .putExtra("title", push.getTitle())
                .putExtra("categoryId", push.getCategory_id())
                .putExtra("date", push.getDate());
        int code = (int) System.currentTimeMillis();
        PendingIntent tap = PendingIntent.getBroadcast(context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) manager.createNotificationChannel(new NotificationChannel(CHANNEL, "推送", NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.mipmap.app_ic_launcher)
                .setContentTitle(push.getTitle())
                .setContentText(push.getContent())
                .setAutoCancel(true)
                .setContentIntent(tap)
                .build();
        manager.notify(code, notification);
    }
}
