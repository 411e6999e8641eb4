/*
 * A dialog button listener that only dismisses its dialog; unlike cancel, dismiss does not fire
 * the dialog's cancel listener.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.DialogInterface;

// OK of the record list's notice that a document cannot be sent yet: closes the notice.
class AlertOkListener implements DialogInterface.OnClickListener {
    final BicoItemListener listener;

    AlertOkListener(BicoItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
