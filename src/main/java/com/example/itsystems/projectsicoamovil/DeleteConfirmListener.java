/*
 * Positive-button handler for the delete-photo dialog: it removes the image record of the item at
 * the stored position, deletes the image file, clears the item's image fields and redraws that one
 * row.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.DialogInterface;

import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;

import app.date.FileUtil;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    private final ItemActionListener owner;
    private final int position;


    DeleteConfirmListener(ItemActionListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        EvidenciaItem item = this.owner.activity.items.get(position);

        String nombreActual = item.getImagenName();

        // Validación rápida y segura
        if (nombreActual == null || !this.owner.database.deleteImagen(item.getIdImagen())) {
            // Reached when the item has no image name or the database delete reports failure; a
            // null name skips the delete call, and the file and item are left as they were.
            dialog.cancel();
            return;
        }

        String path = item.getImagenPath(this.owner.activity);

        FileUtil.deleteFile(path);


        // Actualizar entidad
        item.setImagenName(null);
        // A null name and id 0 mark the item as imageless, which onActivityResult and onImageClick
        // then read back.
        item.setIdImagen(0);
        this.owner.activity.adapter.notifyItemAt(position);
        dialog.cancel();
    }
}
