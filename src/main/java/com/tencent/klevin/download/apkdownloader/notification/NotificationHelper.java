/*
 * Builds notifications on one quiet channel. getNotificationManager fetches the system manager
 * and, on API 26 and later, registers a low-importance channel with lights, vibration and sound
 * turned off. NotificationBuilder wraps Notification.Builder and binds each notification to that
 * same channel id. On API 26+ the channel must therefore be registered through
 * getNotificationManager before a built notification is posted.
 */
package com.tencent.klevin.download.apkdownloader.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

public class NotificationHelper {
    /**
     * Used as both the channel id and its user-visible name.
     */
    private static final String KLEVIN_NOTIFICATION_CHANNEL = "klevinAdCH";

    public static NotificationManager getNotificationManager(Context context) {
        if (context == null) {
            return null;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return null;
        }
        // This runs on each call; creating a channel with an existing id does not reset settings
        // the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(KLEVIN_NOTIFICATION_CHANNEL, KLEVIN_NOTIFICATION_CHANNEL, NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0L});
            // A null sound URI and null attributes make the channel play no sound.
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
        }
        return manager;
    }

    public static class NotificationBuilder {

        private Notification.Builder builder;

        public NotificationBuilder(Context ctx) {
            builder = new Notification.Builder(ctx);
            // Older versions have no channels, so the id is set only where the platform uses it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(KLEVIN_NOTIFICATION_CHANNEL);
            }
        }

        public NotificationBuilder setContent(RemoteViews views) {
            builder.setContent(views);
            return this;
        }

        public NotificationBuilder setBigContentView(RemoteViews views) {
            // Custom expanded and collapsed views need API 24, so below it these calls are
            // ignored, while setContent applies on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setCustomBigContentView(views);
            }
            return this;
        }

        public NotificationBuilder setSmallIcon(int iconId) {
            builder.setSmallIcon(iconId);
            return this;
        }

        public NotificationBuilder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public NotificationBuilder setContentView(RemoteViews views) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setCustomContentView(views);
            }
            return this;
        }

        public NotificationBuilder setContentIntent(PendingIntent pendingIntent) {
            builder.setContentIntent(pendingIntent);
            return this;
        }

        public NotificationBuilder setOngoing(boolean needOngoing) {
            builder.setOngoing(needOngoing);
            return this;
        }

        public NotificationBuilder setDefaults(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        public NotificationBuilder setSound(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        public NotificationBuilder setPriority(int pri) {
            builder.setPriority(pri);
            return this;
        }

        public NotificationBuilder setVibrate(long[] vibrate) {
            builder.setVibrate(vibrate);
            return this;
        }

        public Notification build() {
            // If build() throws, the older getNotification() is tried instead, and a failure there
            // propagates to the caller.
            try {
                return builder.build();
            } catch (Throwable e) {
                return builder.getNotification();
            }
        }
    }
}
