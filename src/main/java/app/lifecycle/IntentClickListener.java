/*
 * Click handler for the error view's resolve button. It starts the stored resolution intent and,
 * when no activity can handle it, logs the ActivityNotFoundException instead of letting it
 * propagate.
 */
package app.lifecycle;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.location.TextUtil;
import app.strings.StringDecoder;

final class IntentClickListener implements View.OnClickListener {
    private final Context context;
    private final Intent intent;

    IntentClickListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void onClick(View v) {
        try {
            // Starts the intent from the context of the error container that built this listener.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The log tag and message are computed at runtime through TextUtil and StringDecoder
            // before Log.e is called.
            int tagSeed = TextUtil.seed();
            String tag = tagSeed * 5 % tagSeed != 0 ? StringDecoder.decode(50, "") : "";
            if (Integer.parseInt("0") == 0) {
                tag = TextUtil.decode(tag, 2907);
            }
            int messageSeed = TextUtil.seed();
            String message = messageSeed * 5 % messageSeed == 0 ? "" : TextUtil.decode("", 4);
            Log.e(tag, Integer.parseInt("0") == 0 ? TextUtil.decode(message, -26) : message, e);
        }
    }
}
