// Stand-in for androidx.core.app.NotificationCompat (androidx core is published only as an AAR) under a
// renamed name: a Builder and a BigTextStyle on the platform android.app.Notification.Builder.
// Obfuscated Builder names as the code calls them: a = addAction, b = build, e = setAutoCancel,
// f = setChannelId, g = setColor, h = setContentIntent, i = setContentText, j = setContentTitle,
// k = setDefaults, m = setLocalOnly, n = setOnlyAlertOnce, o = setPriority, p = setProgress,
// q = setSmallIcon, r = setStyle, s = setTicker, t = setVibrate, u = setVisibility, v = setWhen;
// BigTextStyle: g = bigText.
package u;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {

    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context) {
            builder = new Notification.Builder(context);
        }

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public Builder addAction(int icon, CharSequence title, PendingIntent intent) {
            builder.addAction(icon, title, intent);
            return this;
        }

        public Builder a(int icon, CharSequence title, PendingIntent intent) {
            return addAction(icon, title, intent);
        }

        public Notification b() {
            return builder.build();
        }

        public Builder e(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder f(String channelId) {
            builder.setChannelId(channelId);
            return this;
        }

        public Builder g(int argb) {
            builder.setColor(argb);
            return this;
        }

        public Builder h(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder i(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder j(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder k(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        public Builder m(boolean localOnly) {
            builder.setLocalOnly(localOnly);
            return this;
        }

        public Builder n(boolean onlyAlertOnce) {
            builder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        public Builder o(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public Builder p(int max, int progress, boolean indeterminate) {
            builder.setProgress(max, progress, indeterminate);
            return this;
        }

        public Builder q(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder r(BigTextStyle style) {
            builder.setStyle(style.style);
            return this;
        }

        public Builder s(CharSequence tickerText) {
            builder.setTicker(tickerText);
            return this;
        }

        public Builder t(long[] pattern) {
            builder.setVibrate(pattern);
            return this;
        }

        public Builder u(int visibility) {
            builder.setVisibility(visibility);
            return this;
        }

        public Builder v(long when) {
            builder.setWhen(when);
            return this;
        }
    }

    public static class BigTextStyle {
        final Notification.BigTextStyle style = new Notification.BigTextStyle();

        public BigTextStyle g(CharSequence text) {
            style.bigText(text);
            return this;
        }
    }
}
