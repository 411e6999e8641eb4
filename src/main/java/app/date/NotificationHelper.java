package app.date;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.example.itsystems.projectsicoamovil.R;

import strings.StringDecoder;
import app.location.TextUtil;

public class NotificationHelper extends ContextWrapper {

    private NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        super(context);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int key;
            NotificationChannel notificationChannel = new NotificationChannel(
                    StringDecoder.transform(2501, (key = StringDecoder.randomKey()) * 5 % key == 0 ? "" : StringDecoder.transform(54, "")),
                    getString(R.string.noti_channel_default),
                    NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getNotificationManager().createNotificationChannel(notificationChannel);
        }
    }

    private NotificationManager getNotificationManager() {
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
            getNotificationManager().cancel(id);
        } catch (NotificationException e) {
        }
    }

    public u.p_2.d_2 buildNotification(String title, String body) {
        int key;
        u.p_2.d_2 notification = new u.p_2.d_2(getApplicationContext(), TextUtil.transform((key = TextUtil.randomKey()) * 5 % key == 0 ? "" : TextUtil.transform("", 92), 220));
        notification.q(getSyncIcon())
                .g(ContextCompat.getColor(getApplicationContext(), R.color.Primary))
                .j(title)
                .i(body)
                .k(-1)
                .o(1);


        notification.t(new long[]{0L});


        notification.u(1);

        return notification;
    }

    public u.p_2.d_2 buildProgressNotification(String title, String body, int progress, int max) {
        int key;
        u.p_2.d_2 notification = new u.p_2.d_2(getApplicationContext(), TextUtil.transform((key = TextUtil.randomKey()) * 5 % key == 0 ? "" : StringDecoder.transform(58, ""), 3));
        notification.q(getSyncIcon())
                .g(ContextCompat.getColor(getApplicationContext(), R.color.Primary))
                .j(title)
                .i(body)
                .n(true)
                .k(-1)
                .o(1);

        notification.t(new long[]{0L});
        notification.u(1);

        if (Integer.parseInt("0") == 0) {
            notification.p(max, progress, false);
        }
        if (progress == max) {
            notification.p(0, 0, false);
            notification.i(body);
        }

        return notification;
    }

    public u.p_2.d_2 buildIntentNotification(String title, String body, PendingIntent intent) {
        int key;
        u.p_2.d_2 notification = new u.p_2.d_2(getApplicationContext(), StringDecoder.transform(-77, (key = StringDecoder.randomKey()) * 3 % key == 0 ? "" : StringDecoder.transform(31, "")));
        notification.q(getSyncIcon())
                .g(ContextCompat.getColor(getApplicationContext(), R.color.Primary))
                .j(title)
                .i(body)
                .h(intent)
                .k(-1)
                .o(Integer.parseInt("0") == 0 ? 1 : 0);
        notification.t(new long[]{0L});

        notification.u(1);

        return notification;
    }

    public void showNotification(int id, u.p_2.d_2 builder) {
        try {
            getNotificationManager().notify(id, builder.b());
        } catch (NotificationException e) {
        }
    }
}
