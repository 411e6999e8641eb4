// Stand-in for Play services base's R.string (obfuscated k2): the availability notification's texts.
package k2;

import com.example.itsystems.projectsicoamovil.R;

public final class Strings {
    public static final int actionTitle = R.string.gms_action_open_phone;
    public static final int notificationTicker = R.string.gms_ticker;

    private Strings() {
    }
}
