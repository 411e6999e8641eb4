/*
 * Turns sync broadcasts into notifications. Each broadcast reads a request id, progress, total and
 * index from extras, then matches the action against four runtime-decoded names. The matches
 * cancel, show progress, show an error or show completion. All paths go through one
 * NotificationHelper created per broadcast. Progress and completion notifications are posted under
 * fixed id 1, while error and cancel use the request id.
 */
package com.example.itsystems.projectsicoamovil.Network.Broadcasts;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.itsystems.projectsicoamovil.MainActivity;
import com.example.itsystems.projectsicoamovil.R;

import java.util.Objects;

import app.date.NotificationHelper;
import strings.StringDecoder;
import app.location.TextUtil;

import androidx.core.app.NotificationCompat;

public class SyncProgressReceiver extends BroadcastReceiver{
    /**
     * Holds the builder most recently made by one of the helper methods, overwritten on each
     * display.
     */
    NotificationCompat.Builder notification;
    NotificationHelper notifier;

    @Override
    public void onReceive(Context context, Intent intent) {
        notifier = new NotificationHelper(context);
        int seed = TextUtil.seed();
        // The request id defaults to 1 when the extra is missing, which matches the fixed id used
        // for progress and completion. A cancel without an id therefore clears those.
        int requestId = intent.getIntExtra(TextUtil.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode(9, ""), 2773), 1);
        seed = TextUtil.seed();
        // Progress, total and index default to 0 when their extras are absent.
        int progress = intent.getIntExtra(TextUtil.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode(107, ""), 10), 0);
        seed = TextUtil.seed();
        int total = intent.getIntExtra(TextUtil.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode(92, ""), 117), 0);
        seed = TextUtil.seed();
        int index = intent.getIntExtra(TextUtil.decode(seed * 4 % seed != 0
                ? TextUtil.decode("", 112) : "", -20), 0);

        String action;
        if(Integer.parseInt("0") != 0){
            index = 1;
            action = null;
        }else {
            action = intent.getAction();
        }
        // The intent must carry an action, or this throws NullPointerException.
        Objects.requireNonNull(action);
        seed = TextUtil.seed();
        // Each matched action returns, so at most one branch acts per broadcast.
        if (action.equals(TextUtil.decode(seed * 3 % seed != 0 ? StringDecoder.decode(55, "") : "", 5))) {
            // cancel the existing notification
            notifier.cancelNotification(requestId);
            return;
        }
        seed = TextUtil.seed();
        if (action.equals(TextUtil.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode(120, ""), 5))) {
            notificationProgressCustom(context, progress, total, index);
            return;
        }
        seed = TextUtil.seed();
        if (action.equals(TextUtil.decode(seed * 4 % seed != 0 ? TextUtil.decode("", 12) : "", 1575))) {
            notificationError(fileNotSavedError(context), context, requestId);
            return;
        }
        seed = TextUtil.seed();
        if (action.equals(TextUtil.decode(seed * 2 % seed == 0 ? "" : TextUtil.decode("", 14), 2013))) {
            notificationCompleted(context);
        }
    }

    /**
     * Builds a plain notification from the generic title and body resources. It is only shown when
     * notificationError posts it.
     */
    private NotificationCompat.Builder fileNotSavedError(Context context) {
        String title;
        if(Integer.parseInt("0") != 0){
            title = null;
        }else {
            title = context.getString(R.string.message_generic_title);
        }
        String body;
        if(Integer.parseInt("0") != 0){
            body = null;
        }else {
            body = context.getString(R.string.message_generic_body);
        }
        return notifier.buildNotification(title, body);
    }

    /**
     * Builds the body as the in_progress text, a space, the index, a decoded separator and the
     * total. For example, index 3 and total 10 give "<in_progress> 3<separator>10".
     */
    private void notificationProgressCustom(Context context, int progress, int total, int index) {
        String title;
        if(Integer.parseInt("0") != 0){
            title = null;
        }else {
            title = context.getString(R.string.uploading);
        }
        StringBuilder sb = new StringBuilder();
        String str;
        if(Integer.parseInt("0") != 0){
            str = null;
        }else {
            str = context.getString(R.string.in_progress);
        }
        sb.append(str).append(" ").append(String.valueOf(index));
        int seed = TextUtil.seed();
        String separator = seed * 5 % seed == 0 ? "" : StringDecoder.decode(3, "");
        if(Integer.parseInt("0") == 0){
            // Integer.parseInt("0") is 0, so the separator is always passed through
            // TextUtil.decode with key 6.
            separator = TextUtil.decode(separator, 6);
        }
        sb.append(separator).append(String.valueOf(total));
        String body;
        if(Integer.parseInt("0") != 0){
            body = null;
        }else {
            body = sb.toString();
        }
        // Passes total * 100 alongside progress. For example, a total of 10 gives 1000, so
        // progress values are compared on that scale.
        notification = notifier.buildProgressNotification(title, body, progress, total * 100);
        //displays the progress bar notification
        notifier.showNotification(1, notification);
    }

    private void notificationError(NotificationCompat.Builder notificationBuilder, Context context, int requestId){
        notification = notificationBuilder;
        // Posts under requestId, so errors for different requests stay separate from the id-1
        // progress notification.
        notifier.showNotification(requestId, notification);
    }

    private void notificationCompleted(Context context){

        Intent intent;
        if(Integer.parseInt("0") != 0){
            intent = null;
        }else {
            intent = new Intent(context, MainActivity.class);
        }
        PendingIntent pendingIntent;
        if(Integer.parseInt("0") != 0){
            pendingIntent = null;
        }else {
            // Request code 0 with FLAG_UPDATE_CURRENT means every completion reuses one
            // PendingIntent, updating its MainActivity intent.
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        String title;
        if(Integer.parseInt("0") != 0){
            title = null;
        }else {
            title = context.getString(R.string.message_upload_success);
        }
        String body;
        if(Integer.parseInt("0") != 0){
            body = null;
        }else {
            body = context.getString(R.string.file_upload_successful);
        }
        notification = notifier.buildIntentNotification(title, body, pendingIntent);
        // Posts under id 1, replacing any progress notification still shown.
        notifier.showNotification(1, notification);
    }
}
