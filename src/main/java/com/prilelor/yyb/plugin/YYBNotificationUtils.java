package com.prilelor.yyb.plugin;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.dcproxy.openapi.JyslSDK;
import com.prilelor.sdk.R;

public class YYBNotificationUtils extends ContextWrapper {
    public String notif_id = "channel_1";
    public String name = "channel_name_1";
    private NotificationManager manager;

    public YYBNotificationUtils ( Context base ) {
        super(base);
    }

    private NotificationManager getManager () {
        // The channel is created only once per instance, together with the first lookup of the
        // manager.
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from API 26, and on older versions the channel id
            // given to the builder is ignored.
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel(notif_id, name, NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        return manager;
    }

    public NotificationCompat.Builder getNotification_25 (String title, String content) {
        Intent msgIntent = JyslSDK.getInstance().getActivity().getPackageManager().getLaunchIntentForPackage(JyslSDK.getInstance().getActivity().getPackageName());
        msgIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE is required for PendingIntents from API 31. With request code 0, later
        // calls reuse the same PendingIntent for an equal intent.
        PendingIntent intentPend = PendingIntent.getActivity(JyslSDK.getInstance().getActivity(), 0, msgIntent,
            PendingIntent.FLAG_IMMUTABLE);

        return new NotificationCompat.Builder(getApplicationContext(), notif_id)
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(R.drawable.prilelor_round_19)
            .setAutoCancel(true)
            .setContentIntent(intentPend);
    }

    /**
     * 发送通知
     */
    public void sendNotification ( String title, String content ) {
        Notification notification = getNotification_25(title, content).build();
        // The fixed id 1 means each call updates the same notification rather than adding a new
        // one.
        getManager().notify(1, notification);
    }
}
