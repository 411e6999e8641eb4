// Stand-in for Play services' GoogleApiActivity: getPendingIntent gives the Intent that starts an error resolution.
// The app declares no such activity, so the Intent names it by class for the caller's PendingIntent.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Unlike Play services' GoogleApiActivity, this class is no Activity and only builds the
 * PendingIntent.
 */
public final class GoogleApiActivity {
    private GoogleApiActivity() {
    }

    public static PendingIntent getPendingIntent(Context context, PendingIntent resolution, int requestCode) {
        Intent intent = new Intent().setClassName(context, GoogleApiActivity.class.getName());
        intent.putExtra("pending_intent", resolution);
        intent.putExtra("failing_client_id", requestCode);
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
