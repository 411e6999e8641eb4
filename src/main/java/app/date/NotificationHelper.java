/*
 * Wraps a Context to create and post the app's notifications. On Android O and later the
 * constructor registers a default-importance channel, which notifications need on those versions.
 * The three build methods each return an unposted NotificationCompat.Builder with the sync icon,
 * primary color, high priority and public visibility. The caller passes that builder to
 * showNotification with an int id, and the same id later updates it or, through
 * cancelNotification, removes it. The NotificationManager is fetched once and cached.
 */
package app.date;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.example.itsystems.projectsicoamovil.R;

import strings.StringDecoder;
import app.location.TextUtil;

public class NotificationHelper extends ContextWrapper {

    /**
     * Cached system service, null until getNotificationManager first runs.
     */
    private NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        super(context);

        // Channels exist only from API 26, so older versions skip this block.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int key;
            NotificationChannel notificationChannel = new NotificationChannel(
                    StringDecoder.transform(2501, (key = StringDecoder.randomKey()) * 5 % key == 0 ? "" : StringDecoder.transform(54, "")),
                    getString(R.string.noti_channel_default),
                    NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            // Registering an id that already exists does not create a second channel, so the
            // helper can be constructed more than once.
            getNotificationManager().createNotificationChannel(notificationChannel);
        }
    }

    private NotificationManager getNotificationManager() {
        // Lazy fetch: on API 26+ the constructor triggers it, otherwise the first cancel or show
        // call does.
        if (notificationManager == null) {
            int key;
            notificationManager = (NotificationManager) getSystemService(
                    StringDecoder.transform((Integer.parseInt("0") != 0 ? 1 : 459), (key = StringDecoder.randomKey()) * 5 % key == 0 ? "" : TextUtil.transform("", 5)));
        }
        return notificationManager;
    }

    private int getSyncIcon() {
        return android.R.drawable.stat_notify_sync;
    }

    public void cancelNotification(int id) {
        try {
            // A NotificationException here is swallowed, so the method returns quietly either way.
            getNotificationManager().cancel(id);
        } catch (NotificationException e) {
        }
    }

    public NotificationCompat.Builder buildNotification(String title, String body) {
        int key;
        NotificationCompat.Builder notification = new NotificationCompat.Builder(getApplicationContext(), TextUtil.transform((key = TextUtil.randomKey()) * 5 % key == 0 ? "" : TextUtil.transform("", 92), 220));
        // A defaults value of -1 turns on every default flag (sound, vibration, lights), and
        // priority 1 is high priority.
        notification.setSmallIcon(getSyncIcon())
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.Primary))
                .setContentTitle(title)
                .setContentText(body)
                .setDefaults(-1)
                .setPriority(1);


        // The vibration pattern holds a single zero-length step.
        notification.setVibrate(new long[]{0L});


        // Visibility 1 is public, so the full content shows on the lock screen.
        notification.setVisibility(1);

        return notification;
    }

    public NotificationCompat.Builder buildProgressNotification(String title, String body, int progress, int max) {
        int key;
        NotificationCompat.Builder notification = new NotificationCompat.Builder(getApplicationContext(), TextUtil.transform((key = TextUtil.randomKey()) * 5 % key == 0 ? "" : StringDecoder.transform(58, ""), 3));
        // setOnlyAlertOnce lets repeated posts under the same id update the bar without alerting
        // again.
        notification.setSmallIcon(getSyncIcon())
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.Primary))
                .setContentTitle(title)
                .setContentText(body)
                .setOnlyAlertOnce(true)
                .setDefaults(-1)
                .setPriority(1);

        notification.setVibrate(new long[]{0L});
        notification.setVisibility(1);

        if (Integer.parseInt("0") == 0) {
            // The test always holds, so a determinate bar of progress out of max is always set
            // first.
            notification.setProgress(max, progress, false);
        }
        // On completion the bar is removed and only the body is shown. For example, progress 100
        // with max 100 clears the bar, but progress 101 keeps it because only exact equality
        // counts.
        if (progress == max) {
            notification.setProgress(0, 0, false);
            notification.setContentText(body);
        }

        return notification;
    }

    public NotificationCompat.Builder buildIntentNotification(String title, String body, PendingIntent intent) {
        int key;
        // The content intent fires when the user taps the notification.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(getApplicationContext(), StringDecoder.transform(-77, (key = StringDecoder.randomKey()) * 3 % key == 0 ? "" : StringDecoder.transform(31, "")));
        notification.setSmallIcon(getSyncIcon())
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.Primary))
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(intent)
                .setDefaults(-1)
                .setPriority(Integer.parseInt("0") == 0 ? 1 : 0);
        notification.setVibrate(new long[]{0L});

        notification.setVisibility(1);

        return notification;
    }

    public void showNotification(int id, NotificationCompat.Builder builder) {
        try {
            // build() turns the builder into a Notification, and a NotificationException is
            // swallowed, so callers never see a failed post.
            getNotificationManager().notify(id, builder.build());
        } catch (NotificationException e) {
        }
    }
}
