/*
 * Reports sync state to the rest of the app through broadcasts, and posts the upload-failure
 * notification. Each send method builds an explicit Intent for SyncProgressReceiver, sets an
 * action and integer extras, and broadcasts it. showErrorNotification first sends an action-only
 * broadcast. It then builds a notification through NotificationHelper that opens MainActivity when
 * tapped, with retry and cancel buttons whose broadcasts go to RetryJobReceiver. Action names and
 * extra keys are computed at run time by StringDecoder and TextUtil, so the receivers must match
 * those same strings.
 */
package app.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.example.itsystems.projectsicoamovil.MainActivity;
import com.example.itsystems.projectsicoamovil.Network.Broadcasts.RetryJobReceiver;
import com.example.itsystems.projectsicoamovil.Network.Broadcasts.SyncProgressReceiver;
import com.example.itsystems.projectsicoamovil.R;

import app.date.NotificationHelper;
import app.location.TextUtil;
import androidx.core.app.NotificationCompat;
import text.StringDecoder;

// broadcasts sync progress and shows the sync error notification with buttons to retry and cancel
public class SyncNotifier {
    private final Context context;
    /**
     * Created in the constructor and used only by showErrorNotification, to build and post the
     * notification.
     */
    NotificationHelper notificationHelper;

    public SyncNotifier(Context context) {
        this.context = context;
        notificationHelper = new NotificationHelper(context);
    }

    public void sendProgress(int percent) {
        // Setting the receiver class makes the broadcast reach only SyncProgressReceiver.
        Intent intent = new Intent(context, SyncProgressReceiver.class);
        int key = StringDecoder.seed();
        intent.setAction(StringDecoder.decode(5, key * 5 % key == 0 ? "" : StringDecoder.decode(122, "")));
        key = StringDecoder.seed();
        // percent is passed through unchanged, with no range check.
        intent.putExtra(StringDecoder.decode(62, key * 4 % key != 0 ? TextUtil.transform("", 71) : ""), percent);
        context.sendBroadcast(intent);
    }

    public void showErrorNotification(Throwable e) {
        int key = TextUtil.randomKey();
        // This Intent has an action but no component, so any receiver registered for that action
        // gets it, not just SyncProgressReceiver.
        Intent intent = new Intent(TextUtil.transform(key * 4 % key != 0 ? TextUtil.transform("", 53) : "", -20));
        key = TextUtil.randomKey();
        intent.putExtra(TextUtil.transform(key * 5 % key == 0 ? "" : TextUtil.transform("", 10), 1599), 1);
        context.sendBroadcast(intent);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent and
        // replaces its extras.
        PendingIntent mainActivityPending = PendingIntent.getActivity(context, 0,
                new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

        Intent intentJobRetry = new Intent(context, RetryJobReceiver.class);
        key = TextUtil.randomKey();
        intentJobRetry.putExtra(TextUtil.transform(key * 3 % key != 0 ? StringDecoder.decode(99, "") : "", 703), 2);
        key = TextUtil.randomKey();
        intentJobRetry.setAction(TextUtil.transform(key * 3 % key == 0 ? "" : TextUtil.transform("", 4), 2223));                                                                              // the action lets getBroadcast tell the two pending intents apart
        Intent intentJobCancel = new Intent(context, RetryJobReceiver.class);
        key = TextUtil.randomKey();
        intentJobCancel.putExtra(TextUtil.transform(key * 2 % key != 0 ? TextUtil.transform("", 17) : "", 80), 2);
        key = TextUtil.randomKey();
        intentJobCancel.setAction(TextUtil.transform(key * 5 % key != 0 ? TextUtil.transform("", 32) : "", 2205));

        // pending intents for the retry and cancel buttons
        PendingIntent retryPendIntent = PendingIntent.getBroadcast(context, 0, intentJobRetry, 0);
        // With flags 0, an existing PendingIntent for an equal Intent is returned as it is. Extras
        // are not part of that equality check.
        PendingIntent cancelPendIntent = PendingIntent.getBroadcast(context, 0, intentJobCancel, 0);

        // Title and text come from string resources. Tapping the notification body fires
        // mainActivityPending.
        NotificationCompat.Builder builder = notificationHelper.buildIntentNotification(context.getString(R.string.error_upload_failed),
                context.getString(R.string.message_upload_failed), mainActivityPending);
        // Buttons appear in the order they are added, retry before cancel, and both use the same
        // system icon.
        builder.addAction(android.R.drawable.ic_menu_revert, context.getString(R.string.btn_retry_not), retryPendIntent);
        builder.addAction(android.R.drawable.ic_menu_revert, context.getString(R.string.btn_cancel_not), cancelPendIntent);
        // Every failure passes the same id 2 to showNotification.
        notificationHelper.showNotification(2, builder);
    }

    // sends message indicating that sync has been cancelled
    public void sendSyncCanceled() {
        // Explicit Intent to SyncProgressReceiver, carrying its own action and a single extra with
        // the value 3.
        Intent intent = new Intent(context, SyncProgressReceiver.class);
        int key = StringDecoder.seed();
        intent.setAction(StringDecoder.decode(213, key * 5 % key == 0 ? "" : TextUtil.transform("", 53)));
        key = StringDecoder.seed();
        intent.putExtra(StringDecoder.decode(5, key * 5 % key == 0 ? "" : StringDecoder.decode(17, "")), 3);
        context.sendBroadcast(intent);
    }

    /**
     * ratio is a boxed Double, so a null value throws NullPointerException when it is unboxed in
     * the percent calculation.
     */
    public void sendProgressPercent(Double ratio, int totalEntries, int currentIndex){
        Intent intent = new Intent(context, SyncProgressReceiver.class);
        int key = TextUtil.randomKey();
        intent.setAction(TextUtil.transform(key * 4 % key != 0 ? StringDecoder.decode(71, "") : "", 6));
        key = TextUtil.randomKey();
        intent.putExtra(TextUtil.transform(key * 5 % key == 0 ? "" : TextUtil.transform("", 46), -44), 1);
        key = TextUtil.randomKey();
        // The value is totalEntries*100*ratio, truncated toward zero by the int cast. For example,
        // 40 entries and a ratio of 0.25 give 40*100*0.25 = 1000.
        intent.putExtra(TextUtil.transform(key * 5 % key != 0 ? StringDecoder.decode(68, "") : "", 6), (int)(totalEntries * 100 * ratio));
        key = TextUtil.randomKey();
        // currentIndex and totalEntries are sent as given, so the receiver can compute its own
        // position.
        intent.putExtra(TextUtil.transform(key * 5 % key == 0 ? "" : StringDecoder.decode(54, ""), 132), currentIndex);
        key = TextUtil.randomKey();
        intent.putExtra(TextUtil.transform(key * 5 % key != 0 ? TextUtil.transform("", 45) : "", 369), totalEntries);
        context.sendBroadcast(intent);
    }
    public void sendSyncStarted() {
        // Uses the same explicit target as the other progress broadcasts, but with its own action.
        Intent intent = new Intent(context, SyncProgressReceiver.class);
        int key = StringDecoder.seed();
        intent.setAction(StringDecoder.decode(2451, key * 3 % key == 0 ? "" : StringDecoder.decode(115, "")));
        key = StringDecoder.seed();
        intent.putExtra(StringDecoder.decode(22, key * 2 % key == 0 ? "" : TextUtil.transform("", 25)), 1);
        key = StringDecoder.seed();
        // Sent with the fixed values 1 and 100. No caller data goes into this broadcast.
        intent.putExtra(StringDecoder.decode(513, key * 4 % key == 0 ? "" : TextUtil.transform("", 119)), 100);
        context.sendBroadcast(intent);
    }
}
