/*
 * A dialog button listener whose click cancels the dialog, which also fires the dialog's cancel
 * listener when one is set.
 */
package app.ui;

import android.content.DialogInterface;

// Cancel of the observation dialog: closes it without saving.
class ObservationCancelListener implements DialogInterface.OnClickListener {
    final ObservationClickListener clickListener;

    ObservationCancelListener(ObservationClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
