// Stand-in for Play services base's R.string (renamed): the availability messages, as app string resources.
package resources;

import com.example.itsystems.projectsicoamovil.R;

public final class StatusStrings {
    public static final int fallback_title = R.string.gms_channel_name;
    public static final int title_status_1 = R.string.gms_button_install;
    public static final int title_status_2 = R.string.gms_button_update;
    public static final int title_status_3 = R.string.gms_button_enable;
    public static final int message_status_1 = R.string.gms_message_missing;
    public static final int message_status_2 = R.string.gms_message_update;
    public static final int message_status_2_alternate = R.string.gms_message_update_wear;
    public static final int message_status_3 = R.string.gms_message_enable;
    public static final int message_status_9 = R.string.gms_message_invalid;
    public static final int message_status_18 = R.string.gms_message_updating;
    public static final int fallback_message = R.string.gms_ticker;
    public static final int short_message_status_1 = R.string.gms_title_missing;
    public static final int short_message_status_2 = R.string.gms_title_update;
    public static final int short_message_status_3 = R.string.gms_title_enable;

    private StatusStrings() {
    }
}
