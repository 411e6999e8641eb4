/*
 * Runs when the positive button is pressed. It rebuilds the stored form from the typed value and
 * asks the database to update the request. On success it shows a toast, relabels the neutral
 * button and notifies the listener.
 */
package app.bico;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.location.TextUtil;
import com.example.itsystems.projectsicoamovil.DatabaseHelper;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final BicoConfirmDialog owner;

    ConfirmClickListener(BicoConfirmDialog owner){
        this.owner = owner;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        final DatabaseHelper db = new DatabaseHelper(owner.requireContext());

        //Prepara resguardo de bico numerico en original
        StringBuilder original = new StringBuilder();
        // This is the same insertion the watcher uses, and it needs bicoCurrent to have at least
        // two characters. The watcher shows this button only after a seven-character entry.
        original
             .append(
                     owner
                             .bicoCurrent
                             .substring(0, 2))
                     .append(db.getParametros().isLetraBico())
                     .append(owner.bicoCurrent
                             .substring(2));
        owner.bicoOriginal=original.toString();

        db.findBico(owner.bicoOriginal);
        // The request id, the rebuilt form and the typed form are passed in that order, and the
        // returned flag decides what follows.
        boolean updateSuccess = db.updateBico(
                owner.requestId,owner.bicoOriginal,
                owner.bicoCurrent);
        if(updateSuccess){
            Toast.makeText(
                    owner.requireContext(),
                    TextUtil.transform("", 65),
                    Toast.LENGTH_SHORT)
                        .show();

            AlertDialog alert=(AlertDialog)owner.requireDialog();
            Button button =alert.getButton(AlertDialog.BUTTON_NEUTRAL);

            button.setText(TextUtil.transform("", 116));

            // The listener receives the rebuilt form as the old value and the typed form as the
            // new one.
            owner.listener.onConfirm(owner.bicoOriginal,owner.bicoCurrent,owner.requestId);
        }

        // The helper is closed whether or not the update succeeded.
        db.close();
    }
}
