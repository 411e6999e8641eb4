/*
 * Handles notification actions for sync requests. It reads a request id and the intent action,
 * then compares the action with two runtime-decoded names. For the first name it cancels that
 * request's notification and enqueues SyncService work. For the second it only cancels the
 * notification.
 */
package com.example.itsystems.projectsicoamovil.Network.Broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.itsystems.projectsicoamovil.Network.Services.Jobs.SyncService;

import java.util.Objects;

import app.date.NotificationHelper;
import strings.StringDecoder;
import app.location.TextUtil;

public class RetryJobReceiver extends BroadcastReceiver {

    NotificationHelper notifier;

    @Override
    public void onReceive(Context context, Intent intent) {
        notifier = new NotificationHelper(context);
        int seed = TextUtil.seed();
        // The extra name comes from TextUtil.decode. An intent without that extra gives request id
        // 0.
        int requestId = intent.getIntExtra(TextUtil.decode(seed * 2 % seed == 0 ? ""
                : TextUtil.decode("", 35), 23), 0);
        String action;
        // Integer.parseInt("0") is 0, so the else branch runs and action is read from the intent.
        if(Integer.parseInt("0") != 0){
            requestId = 1;
            action = null;
        }else {
            action = intent.getAction();
        }
        // The intent must carry an action, or this throws NullPointerException before any
        // notification is touched.
        Objects.requireNonNull(action);
        seed = TextUtil.seed();
        if (action.equals(TextUtil.decode(seed * 2 % seed == 0 ? ""
                : TextUtil.decode("", 67), 131))) {
            notifier.cancelNotification(requestId);
            Intent i;
            if(Integer.parseInt("0") != 0){
                i = null;
            }else {
                i = new Intent(context, SyncService.class);
            }
            SyncService.enqueueWork(context, i);
            // Returning here keeps a matched first action from also being tested against the
            // second name.
            return;
        }
        seed = TextUtil.seed();
        if (action.equals(TextUtil.decode(seed * 5 % seed != 0 ? StringDecoder.decode(27, "") : "", 5))) {
            notifier.cancelNotification(requestId);
        }
    }
}
