// Stand-in for androidx.core.app.NotificationCompat under its obfuscated name (d_2 = Builder with a
// notification channel); the members are those of u.NotificationCompat.
package u;

import android.content.Context;

public class p_2 extends NotificationCompat {

    public static class d_2 extends Builder {
        public d_2(Context context, String channelId) {
            super(context, channelId);
        }
    }
}
