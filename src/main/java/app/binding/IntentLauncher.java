/*
 * Dialog click listener that starts an intent for a result when its dialog button is pressed. The
 * two factories pick the launch target, an Activity or a FragmentHost, and subclasses supply
 * startIntent.
 */
package app.binding;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import app.gms.api.FragmentHost;
import app.location.TextUtil;
import app.strings.StringDecoder;

public abstract class IntentLauncher implements DialogInterface.OnClickListener
{
    /**
     * Both factories return null instead of a launcher if construction throws IntentException, so
     * callers must check the result.
     */
    public static IntentLauncher createForActivity(final Activity activity, final Intent intent, final int n) {
        try {
            return new ActivityIntentLauncher(intent, activity, n);
        }
        catch (IntentException ex) {
            return null;
        }
    }
    
    public static IntentLauncher createForFragment(final FragmentHost fragmentHost, final Intent intent, final int n) {
        try {
            return new FragmentIntentLauncher(intent, fragmentHost, n);
        }
        catch (IntentException ex) {
            return null;
        }
    }
    
    protected abstract void startIntent();
    
    /**
     * Starts the intent and closes the dialog. A missing target activity is logged instead of
     * thrown, while other exceptions propagate after the dialog is dismissed.
     */
    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        try {
            this.startIntent();
        }
        catch (ActivityNotFoundException ex) {
            // The log tag and message are built from StringDecoder and TextUtil.transform output,
            // and the exception is attached to the Log.e entry.
            final int key = TextUtil.randomKey();
            String tag;
            if (key * 5 % key != 0) {
                tag = StringDecoder.decode(26, "");
            }
            else {
                tag = "";
            }
            int state;
            if (Integer.parseInt("0") != 0) {
                state = 9;
            }
            else {
                tag = TextUtil.transform(tag, 64);
                state = 11;
            }
            int messageKey = 1;
            int multiplier;
            int divisor;
            if (state != 0) {
                messageKey = TextUtil.randomKey();
                multiplier = 3;
                divisor = messageKey;
            }
            else {
                multiplier = 1;
                divisor = 1;
            }
            Log.e(tag, TextUtil.transform(messageKey * multiplier % divisor == 0 ? "" : TextUtil.transform("", 104), 70), ex);
        }
        finally {
            // Runs on every path: after a successful start, after a logged
            // ActivityNotFoundException, or before any other exception leaves onClick.
            dialogInterface.dismiss();
        }
    }
}
