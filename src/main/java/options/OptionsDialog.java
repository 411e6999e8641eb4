/*
 * Dialog with one single-line text field. OK packs the text into an Intent and calls the
 * class_bico activity's onActivityResult directly, without going through the platform's result
 * delivery. Cancel only closes the dialog.
 */
package options;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.example.itsystems.projectsicoamovil.class_bico;

import decoder.StringDecoder;

/**
 * Takes the code read by the scanner (typed into its field) and hands it to the BICO screen as result
 * -9999, under the extra key the screen reads.
 */
public class OptionsDialog extends AlertDialog {

    public OptionsDialog(final class_bico activity) {
        super(activity);
        final EditText field = new EditText(activity);
        field.setSingleLine(true);
        setView(field);
        setButton(BUTTON_POSITIVE, activity.getText(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent data = new Intent();
                data.putExtra(StringDecoder.decode(6, ""), field.getText().toString());
                // The call runs synchronously inside the button click, so the activity handles the
                // text before the click returns.
                activity.onActivityResult(0, -9999, data);
            }
        });
        // A null listener on the negative button leaves only the dialog's default dismissal.
        setButton(BUTTON_NEGATIVE, activity.getText(android.R.string.cancel), (OnClickListener) null);
    }
}
