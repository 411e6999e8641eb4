/*
 * Listens for a broadcast that names a package and reacts to one particular package. onReceive
 * takes the package name from the intent's data URI and compares it with a string built by
 * TextUtil.transform. On a match it notifies the listener and unregisters itself through the
 * context stored by setContext. setContext has to receive the registering context beforehand, or
 * unregister has nothing to unregister from.
 */
package app.gms.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.location.TextUtil;
import app.strings.StringDecoder;

public final class PackageRemovedReceiver extends BroadcastReceiver {
    private Context context;
    private final PackageRemovedListener listener;

    public PackageRemovedReceiver(PackageRemovedListener listener) {
        this.listener = listener;
    }

    /**
     * Synchronized, and it clears the context afterwards, so a second call does nothing.
     */
    public final synchronized void unregister() {
        Context current = this.context;
        if (current != null) {
            current.unregisterReceiver(this);
        }

        this.context = null;
    }

    public final void setContext(Context context) {
        try {
            this.context = context;
        } catch (ReceiverException e) {
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // A null when the intent has no data never matches, because equals is called on the
        // expected string.
        String packageName = data != null ? data.getSchemeSpecificPart() : null;

        int key = TextUtil.randomKey();
        String expected = TextUtil.transform(key * 4 % key == 0 ? "" : StringDecoder.decode(18, ""), 1537);
        if (expected.equals(packageName)) {
            this.listener.onPackageRemoved();
            this.unregister();
        }
    }
}
