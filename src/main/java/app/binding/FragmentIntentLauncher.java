/*
 * Launches a stored intent for a result through a FragmentHost under the stored request code,
 * mirroring ActivityIntentLauncher for fragments. A null intent starts nothing.
 */
package app.binding;

import android.content.Intent;

import app.gms.api.FragmentHost;

final class FragmentIntentLauncher extends IntentLauncher
{
    private final Intent intent;
    private final FragmentHost listener;
    private final int requestCode;
    
    FragmentIntentLauncher(final Intent intent, final FragmentHost listener, final int requestCode) {
        this.intent = intent;
        this.listener = listener;
        this.requestCode = requestCode;
    }
    
    @Override
    public final void startIntent() {
        if (this.intent != null) {
            this.listener.startActivityForResult(this.intent, this.requestCode);
        }
    }
}
