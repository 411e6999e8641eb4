/*
 * Row-action callbacks for the evidence list adapter, sharing the activity's items list, the
 * Huerto and the DatabaseHelper with the dialog listeners it creates. Deleting asks for
 * confirmation in an AlertDialog whose buttons hand off to DeleteConfirmListener or
 * CancelDeleteListener. Adding starts CameraViewActivity for a result, carrying the item's image
 * and capture settings, and EvidenciaListActivity.onActivityResult receives the answer. Tapping an
 * image opens VideoPreviewActivity or FullImageActivity with a shared-element transition, chosen
 * by the file name's suffix.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.Huerto;

import app.text.StringDecoder;

import app.location.TextUtil;

import app.ui.EvidenciaAdapter;

class ItemActionListener implements EvidenciaAdapter.OnItemActionListener {
    /**
     * Package-visible so DeleteConfirmListener can reach the activity's items and adapter and the
     * database directly.
     */
    final EvidenciaListActivity activity;
    final Huerto huerto;
    final DatabaseHelper database;
    ItemActionListener(EvidenciaListActivity activity, Huerto huerto, DatabaseHelper database) {
        this.activity = activity;
        this.huerto = huerto;
        this.database = database;
    }
    @Override
    public void onDeletePhoto(int position) {
        // The message and button labels are computed at runtime; setCancelable(true) lets back or
        // an outside tap close the dialog without either button listener running.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);


        int seed = TextUtil.randomKey();
        builder.setMessage(TextUtil.transform(seed * 4 % seed == 0 ? "" : StringDecoder.decode(77, ""), 3));
        builder.setCancelable(true);

        seed = TextUtil.randomKey();
        // The confirm listener captures this position, so it deletes whichever item sits at that
        // index when the button is pressed.
        builder.setPositiveButton(
                TextUtil.transform(seed * 2 % seed == 0 ? "" : StringDecoder.decode(96, ""), 75),

                new DeleteConfirmListener(this, position)); //eliminar imagen confirmada

        seed = TextUtil.randomKey();
        builder.setNegativeButton(
                TextUtil.transform(seed * 5 % seed != 0 ? TextUtil.transform("", 55) : "", 3),
                new CancelDeleteListener(this));  //cancelar eliminacion de imagen

        AlertDialog alert = builder.create();
        alert.show();
    }


    @Override
    public void onAddPhoto(int position) {
        // Integer.parseInt("0") is always 0, so item is always the list element at position.
        EvidenciaItem item = Integer.parseInt(
                "0") != 0 ? null : activity.items.get(position);
        // Each item and Huerto value the camera screen needs travels as an extra, including
        // position, so the result can be matched back to its row.
        Intent intent = new Intent(activity, CameraViewActivity.class);
        int seed = StringDecoder.seed();
        intent.putExtra(StringDecoder.decode(218,
                seed * 3 % seed != 0 ? TextUtil.transform("", 53) : ""), item.getImagenName()
        );
        seed = StringDecoder.seed();
        intent.putExtra(StringDecoder.decode(4,
                seed * 4 % seed == 0 ? "" : StringDecoder.decode(10, "")), item.getIdImagen()
        );
        seed = StringDecoder.seed();
        intent.putExtra(StringDecoder.decode(81, seed * 5 % seed == 0 ? "" : TextUtil.transform("", 7)), position);
        seed = StringDecoder.seed();
        intent.putExtra(StringDecoder.decode(6, seed * 3 % seed == 0 ? "" : TextUtil.transform("", 90)), item.getId());
        seed = StringDecoder.seed();
        intent.putExtra(StringDecoder.decode(95, seed * 4 % seed == 0 ? "" : TextUtil.transform("", 115)), huerto.getId());
        seed = StringDecoder.seed();
        intent.putExtra(StringDecoder.decode(142, seed * 4 % seed != 0 ? TextUtil.transform("", 122) : ""), item.getIsvideo());

        seed = StringDecoder.seed();
        intent.putExtra(StringDecoder.decode(158, seed * 3 % seed != 0 ? StringDecoder.decode(14, "") : ""), item.getDentroPoligono());
        seed = StringDecoder.seed();
        intent.putExtra(StringDecoder.decode(4, seed * 2 % seed == 0 ? "" : TextUtil.transform("", 32)), item.getObligatorioGeoreferencial());
        seed = StringDecoder.seed();
        intent.putExtra(StringDecoder.decode(-10, seed * 2 % seed != 0 ? StringDecoder.decode(70, "") : ""), item.getCalidadVideo());
        seed = StringDecoder.seed();
        intent.putExtra(StringDecoder.decode(-60, seed * 2 % seed != 0 ? TextUtil.transform("", 119) : ""), item.getPesoVideo());
        seed = StringDecoder.seed();
        intent.putExtra(StringDecoder.decode(100, seed * 4 % seed != 0 ? TextUtil.transform("", 67) : ""), item.getDuracionSegundos());
        // Request code 1 must equal EvidenciaListActivity.initialCode, or onActivityResult ignores
        // the result.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onImageClick(View sharedView, int position) {
        // 1) Determinar si es video
        EvidenciaItem item = Integer.parseInt(
                "0") != 0 ? null : activity.items.get(position);
        // The name decides video versus image, while the viewer gets the path resolved from the
        // same list item.
        String imagenName = item.getImagenName();
        String path = this.activity.items.get(position).getImagenPath(this.activity);
        boolean esVideo = false;

        // A null name leaves esVideo false, so the item opens in FullImageActivity with whatever
        // getImagenPath returns.
        if (imagenName != null) {
            String name = imagenName.toLowerCase();
            int seed = StringDecoder.seed();
            // Lower-casing first makes the suffix check case-insensitive.
            esVideo = name.endsWith(StringDecoder.decode(3, seed * 5 % seed == 0 ? "" : StringDecoder.decode(77, "")));
        }

        if (esVideo) {
            Intent intent = new Intent(activity, VideoPreviewActivity.class);
            int seed = StringDecoder.seed();
            // The transition name pairs sharedView with a view of the same name in the started
            // screen for the shared-element animation.
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                    activity,
                    sharedView,
                    StringDecoder.decode(5, seed * 3 % seed != 0 ? StringDecoder.decode(117, "") : "")
            );
            seed = StringDecoder.seed();
            intent.putExtra(StringDecoder.decode(47, seed * 2 % seed == 0 ? "" : StringDecoder.decode(14, "")), path);
            this.activity.startActivity(intent, options.toBundle());
            // Returning here keeps the image viewer below from also being started.
            return;
        }

        // ✅ No es video: abrir imagen grande
        Intent intent = new Intent(activity, FullImageActivity.class);
        int seed = StringDecoder.seed();
        // Same launch as for video, with its own transition name and extra key for the path.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                activity,
                sharedView,
                StringDecoder.decode(79, seed * 5 % seed == 0 ? "" : StringDecoder.decode(111, ""))
        );
        seed = StringDecoder.seed();
        intent.putExtra(StringDecoder.decode(5, seed * 4 % seed != 0 ? StringDecoder.decode(22, "") : ""), path);
        this.activity.startActivity(intent, options.toBundle());
    }
}
