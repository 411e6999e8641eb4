/*
 * Handles a dialog click that accepts a value. It writes the value into the activity's txtBico
 * field, then looks up the record for the activity's intentoId through DatabaseHelper and copies
 * its primary text, secondary text, value and estadoId. Those values and several fields of the
 * activity are passed as extras to a new clas_info activity, and then the current activity
 * finishes. The helper is opened and closed within this one call, and estadoId is stored on the
 * activity before it is read for the extras.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.TextUtil;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import strings.StringDecoder;

class OpenInfoClickListener implements DialogInterface.OnClickListener {
    final BicoTextWatcher bicoTextWatcher;
    /**
     * Text put into txtBico when the dialog is accepted.
     */
    final String value;

    OpenInfoClickListener(BicoTextWatcher bicoTextWatcher, String value) {
        this.bicoTextWatcher = bicoTextWatcher;
        this.value = value;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BicoTextWatcher watcher = this.bicoTextWatcher;
        // flag parses to 0, so the else branch always runs and step starts at 15.
        int flag = Integer.parseInt("0");
        String flagText = "0";
        BicoTextWatcher target = null;
        int step;
        EditText editText;
        OpenInfoClickListener self;
        String stepText;
        if (flag != 0) {
            stepText = "0";
            step = 11;
            editText = null;
            self = null;
        } else {
            editText = watcher.bicoActivity.txtBico;
            self = this;
            step = 15;
            stepText = "0";
        }
        int offset = 0;
        DatabaseHelper databaseHelper;
        // With step at 15 this branch runs, and the helper is built from the application context
        // rather than the activity.
        if (step != 0) {
            editText.setText(self.value);
            databaseHelper = new DatabaseHelper(this.bicoTextWatcher.bicoActivity.getApplicationContext());
            stepText = "0";
            step = 0;
        } else {
            step += 10;
            databaseHelper = null;
        }
        int stepFlag = Integer.parseInt(stepText);
        int startStep = 12;
        DatabaseHelper.Record record;
        if (stepFlag != 0) {
            step += 14;
            databaseHelper = null;
            record = null;
        } else {
            // Each value below comes from a fresh findByIntento lookup with the same intentoId. If
            // a lookup returned null, the next getter would throw NullPointerException.
            record = databaseHelper.findByIntento(this.bicoTextWatcher.bicoActivity.intentoId);
            // step goes from 0 to 12, so the primary-text branch below is taken.
            step += 12;
            stepText = "0";
        }
        String primaryText;
        if (step != 0) {
            primaryText = record.getPrimaryText();
            record = databaseHelper.findByIntento(this.bicoTextWatcher.bicoActivity.intentoId);
            stepText = "0";
            step = 0;
        } else {
            step += 7;
            primaryText = null;
        }
        int nextStep;
        String secondaryText;
        if (Integer.parseInt(stepText) != 0) {
            nextStep = step + 15;
            secondaryText = null;
            flagText = stepText;
        } else {
            secondaryText = record.getSecondaryText();
            record = databaseHelper.findByIntento(this.bicoTextWatcher.bicoActivity.intentoId);
            // nextStep becomes 0 + 12 = 12, which selects the branch that reads the amount.
            nextStep = step + 12;
        }
        Double amount;
        OpenInfoClickListener owner;
        if (nextStep != 0) {
            amount = record.getValue();
            owner = this;
            flagText = "0";
        } else {
            offset = nextStep + 4;
            amount = null;
            owner = null;
        }
        int lastStep;
        class_bico bico;
        DatabaseHelper.Record stateRecord;
        if (Integer.parseInt(flagText) != 0) {
            lastStep = offset + 6;
            bico = null;
            stateRecord = null;
        } else {
            bico = owner.bicoTextWatcher.bicoActivity;
            stateRecord = databaseHelper.findByIntento(this.bicoTextWatcher.bicoActivity.intentoId);
            // offset is still 0, so lastStep is 11 and the estadoId assignment below runs.
            lastStep = offset + 11;
        }
        if (lastStep != 0) {
            bico.estadoId = stateRecord.getEstadoId();
        }
        // The helper is closed before the intent is built, because every database value has
        // already been read.
        databaseHelper.close();
        Intent intent = new Intent(this.bicoTextWatcher.bicoActivity, clas_info.class);
        // Extra keys are decoded at runtime
        int key1 = StringDecoder.key();
        intent.putExtra(StringDecoder.decode(65,
                key1 * 4 % key1 != 0 ? TextUtil.decode("", 12)
                : ""), this.bicoTextWatcher.bicoActivity.cuentaId);
        int key2 = StringDecoder.key();
        intent.putExtra(StringDecoder.decode(1425,
                key2 * 2 % key2 != 0 ? TextUtil.decode("", 105) : ""),
                this.bicoTextWatcher.bicoActivity.estadoFoco);
        int key3 = StringDecoder.key();
        intent.putExtra(StringDecoder.decode(975, key3 * 3 % key3 != 0 ? TextUtil.decode("", 82) : ""),
                this.bicoTextWatcher.bicoActivity.estadoId);
        int key4 = StringDecoder.key();
        intent.putExtra(StringDecoder.decode(5,
                key4 * 5 % key4 != 0 ? StringDecoder.decode(100, "") : ""), primaryText);
        int key5 = StringDecoder.key();
        intent.putExtra(StringDecoder.decode(6, key5 * 3 % key5 == 0 ? "" : StringDecoder.decode(123, "")), secondaryText);
        int key6 = StringDecoder.key();
        intent.putExtra(StringDecoder.decode(3, key6 * 4 % key6 == 0 ? "" : StringDecoder.decode(70, "")), amount);
        int key7 = StringDecoder.key();
        intent.putExtra(StringDecoder.decode(71,
                key7 * 5 % key7 == 0 ? ""
                : StringDecoder.decode(84, "")), this.bicoTextWatcher.bicoActivity.tipoRegistro);
        int key8 = StringDecoder.key();
        intent.putExtra(StringDecoder.decode(551, key8 * 4 % key8 == 0 ? "" : TextUtil.decode("", 63)),
                this.bicoTextWatcher.bicoActivity.usuarioNombre);
        // The condition is always true, so target is set and startActivity runs before finish.
        if (Integer.parseInt("0") == 0) {
            target = this.bicoTextWatcher;
            startStep = 9;
        }
        if (startStep != 0) {
            target.bicoActivity.startActivity(intent);
        }
        // Finishing removes the current activity from the back stack behind clas_info.
        this.bicoTextWatcher.bicoActivity.finish();
    }
}
