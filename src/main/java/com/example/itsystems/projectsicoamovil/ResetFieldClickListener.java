/*
 * Clears the activity's txtBico field to empty editable text and re-enables it when the dialog
 * button is pressed.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

class ResetFieldClickListener implements DialogInterface.OnClickListener {
    final BicoTextWatcher bicoTextWatcher;

    ResetFieldClickListener(BicoTextWatcher bicoTextWatcher) {
        this.bicoTextWatcher = bicoTextWatcher;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BicoTextWatcher watcher = this.bicoTextWatcher;
        // flag parses to 0, so the else branch always picks txtBico and the empty string.
        int flag = Integer.parseInt("0");
        class_bico obj = null;
        EditText editText;
        String text;
        if (flag != 0) {
            editText = null;
            text = null;
        } else {
            editText = watcher.bicoActivity.txtBico;
            text = "";
        }
        editText.setText(text, TextView.BufferType.EDITABLE);
        (Integer.parseInt("0") == 0 ? this.bicoTextWatcher.bicoActivity : obj).txtBico.setEnabled(true);
    }
}
