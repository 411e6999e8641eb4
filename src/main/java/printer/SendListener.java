/*
 * Click handler for the send button. It connects through connectWithDelay with a 100 ms pause,
 * sends one decoded line with sendLine, then disconnects after a 700 ms delay, all on the thread
 * that delivers the click. The guards test values parsed from "0", so each branch that does work
 * runs.
 */
package printer;

import app.location.TextUtil;
import strings.StringDecoder;

import android.view.View;

class SendListener implements View.OnClickListener {
    /**
     * Activity whose connection and send methods this handler calls; set once by the constructor.
     */
    final PrinterActivity activity;

    SendListener(PrinterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PrinterActivity activity = this.activity;
        int zero = Integer.parseInt("0");
        int key2 = 1;
        int state;
        int code;
        if (zero != 0) {
            state = 12;
            code = 1;
        } else {
            code = 3;
            state = 15;
        }
        int key;
        int factor;
        int divisor;
        if (state != 0) {
            key = StringDecoder.randomKey();
            factor = 2;
            divisor = key;
        } else {
            key = 1;
            divisor = 1;
            factor = 1;
        }
        String address = activity.getString(com.example.tscdll.R.string.printer_address);
        int step;
        String str;
        if (Integer.parseInt("0") != 0) {
            step = 10;
            str = "0";
        } else {
            // The connect result is discarded, so sendLine runs even when connecting failed, and
            // it then reports failure through its own return value.
            activity.connectWithDelay(address, 100);
            step = 14;
            str = "0";
        }
        SendListener listener = null;
        PrinterActivity owner;
        int code2;
        if (step != 0) {
            owner = this.activity;
            code2 = 5;
            str = "0";
        } else {
            code2 = 1;
            owner = null;
        }
        if (Integer.parseInt(str) == 0) {
            // code2 is 5 at this point, so the line is decoded with code 255 (5 × 51).
            code2 *= 51;
            key2 = StringDecoder.randomKey();
        }
        String line = StringDecoder.decode(code2, key2 * 5 % key2 == 0 ? "" : TextUtil.transform("", 88));
        if (Integer.parseInt("0") == 0) {
            owner.sendLine(line);
            listener = this;
        }
        // disconnect waits 700 ms after the line has been written before closing the socket, and
        // its result is discarded.
        listener.activity.disconnect(700);
    }
}
