/*
 * Click handler for the open button that runs one full check cycle against the printer named by
 * the printer_address string resource. It calls connect, then readStatus with a 300 ms wait, then
 * disconnect after a 2000 ms delay, all on the thread that delivers the click. Each guard tests a
 * value parsed from "0" or a step already set to a non-zero constant, so the branch that does the
 * work is the one taken every time.
 */
package printer;

import strings.StringDecoder;

import android.view.View;

class ConnectListener implements View.OnClickListener {
    /**
     * Activity whose Bluetooth connection this handler drives; set once by the constructor and
     * used for every call in onClick.
     */
    final PrinterActivity activity;

    ConnectListener(PrinterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        PrinterActivity activity = this.activity;
        String zeroText = "0";
        int zero = Integer.parseInt("0");
        int step = 5;
        int state;
        int code;
        if (zero != 0) {
            state = 5;
            code = 1;
        } else {
            state = 13;
            code = 3;
        }
        int key;
        int divisor;
        int factor;
        if (state != 0) {
            key = StringDecoder.randomKey();
            divisor = key;
            factor = 4;
        } else {
            key = 1;
            divisor = 1;
            factor = 1;
        }
        // The address is looked up on each click, so it must be a MAC string that
        // BluetoothAdapter.getRemoteDevice accepts: upper-case hex pairs separated by colons.
        String address = activity.getString(com.example.tscdll.R.string.printer_address);
        int zero1 = Integer.parseInt("0");
        String fallback = "3";
        byte[] command = null;
        String flag;
        ConnectListener listener;
        if (zero1 != 0) {
            step = 8;
            flag = "0";
            listener = null;
        } else {
            // The message connect returns is discarded, so readStatus and disconnect run even when
            // the connection failed. They then return their own messages, which are discarded too.
            activity.connect(address);
            listener = this;
            flag = "3";
        }
        int step2;
        if (step != 0) {
            listener.activity.readStatus(300);
            flag = "0";
            step2 = 0;
        } else {
            step2 = step + 13;
        }
        PrinterActivity owner;
        if (Integer.parseInt(flag) != 0) {
            step2 += 4;
            fallback = flag;
            owner = null;
        } else {
            owner = this.activity;
            step2 += 12;
        }
        if (step2 != 0) {
            // disconnect sleeps 2000 ms before closing the socket, so the click's thread is held
            // for at least that long plus readStatus's 300 ms wait.
            owner.disconnect(2000);
            step2 = 0;
        } else {
            step2 += 9;
            zeroText = fallback;
        }
        if (Integer.parseInt(zeroText) != 0) {
            step2 += 6;
        } else {
            command = new byte[2];
            step2 += 3;
        }
        if (step2 != 0) {
            command[0] = 41;
        }
        command[1] = 41;
    }
}
