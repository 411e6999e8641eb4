/*
 * Turns strings into Date values with a fixed SimpleDateFormat pattern, and shows a one-button
 * alert dialog that starts an activity. Both methods work through the context given to the
 * constructor, so showMessageDialog needs a context that can display a dialog. The date pattern,
 * the dialog title, the button label and the Intent action are all produced at run time by
 * StringDecoder and TextUtil.
 */
package app.notification;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.location.TextUtil;
import text.StringDecoder;

// parses dates and shows simple message dialogs
public class DialogHelper {

    private Context context;

    public DialogHelper(Context context) {
        this.context = context;
    }

    public Date parseDate(String strDate) {
        try {
            int key = StringDecoder.seed();
            // A new formatter is built on every call, so calls never share parsing state.
            SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(3, key * 5 % key == 0 ? "" : StringDecoder.decode(86, "")));
            return dateFormat.parse(strDate);
        } catch (ParseException e) {
            // A string that doesn't match the pattern is only logged, so callers must handle the
            // null result.
            e.printStackTrace();
            return null;
        }
    }

    public void showMessageDialog(String strMsg) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        int key = StringDecoder.seed();
        dialogBuilder.setTitle(StringDecoder.decode(189, key * 2 % key != 0 ? StringDecoder.decode(72, "") : ""));
        dialogBuilder.setMessage(strMsg);
        // With cancelable off, back presses and outside taps don't close the dialog. Only the
        // positive button dismisses it.
        dialogBuilder.setCancelable(false);
        key = StringDecoder.seed();
        dialogBuilder.setPositiveButton(StringDecoder.decode(5, key * 2 % key != 0 ? TextUtil.transform("", 33) : ""), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dlg, int which) {
                int key = TextUtil.randomKey();
                // This Intent names no component, so the system picks the activity from the action
                // alone.
                Intent viewIntent = new Intent(TextUtil.transform(key * 3 % key != 0 ? TextUtil.transform("", 58) : "", 3));
                DialogHelper.this.context.startActivity(viewIntent);
            }
        });
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }
}
