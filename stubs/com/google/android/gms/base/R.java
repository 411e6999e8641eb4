// Stand-in for Play services base's R (published only as an AAR): the availability notification's action icon,
// and its texts as app string resources.
package com.google.android.gms.base;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = android.R.drawable.stat_sys_warning;
    }

    public static final class string {
        public static final int common_open_on_phone =
                com.example.itsystems.projectsicoamovil.R.string.gms_action_open_phone;
        public static final int common_google_play_services_notification_ticker =
                com.example.itsystems.projectsicoamovil.R.string.gms_ticker;
    }
}
