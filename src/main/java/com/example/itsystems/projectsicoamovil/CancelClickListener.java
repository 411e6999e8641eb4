/*
 * Cancels the dialog when a button is pressed and discards any CancelException that the cancel
 * call raises.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.DialogInterface;

import errors.CancelException;

class CancelClickListener implements DialogInterface.OnClickListener {
    final BicoTextWatcher bicoTextWatcher;

    CancelClickListener(BicoTextWatcher bicoTextWatcher) {
        this.bicoTextWatcher = bicoTextWatcher;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A CancelException from cancel is swallowed, so it never escapes the click handler.
        try {
            dialog.cancel();
        } catch (CancelException ex) {
        }
    }
}
