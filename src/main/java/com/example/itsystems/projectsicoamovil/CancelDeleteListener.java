/*
 * Negative-button handler for the delete-photo confirmation dialog that only cancels the dialog
 * and quietly returns if cancelling throws DialogException.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.DialogInterface;

import app.errors.DialogException;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    private final ItemActionListener owner;
    CancelDeleteListener(ItemActionListener owner){this.owner=owner;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try{
            dialog.cancel();
        }catch(DialogException e){
            return;
        }
    }
}
