/*
 * Handles the observation dialog's positive button: it saves the edited text joined by "@" to the
 * adapter's current comentario, then closes the database helper.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;

class ObservationSaveListener implements DialogInterface.OnClickListener {
    final EditText input;
    final DatabaseHelper dbHelper;
    final ObservationClickListener clickListener;

    ObservationSaveListener(ObservationClickListener clickListener, EditText input, DatabaseHelper dbHelper) {
        this.clickListener = clickListener;
        this.input = input;
        this.dbHelper = dbHelper;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        String obs;

        obs = input.getText().toString();

        // Input "x" with comentario "y" stores "x@y", the form ObservationClickListener splits at
        // the first "@".
        StringBuilder observation = new StringBuilder().append(obs);
        observation.append("@");
        observation.append(this.clickListener.adapter.comentario);

        dbHelper.saveObservation(this.clickListener.adapter.huerto.getId(), observation.toString());

        dbHelper.close();
    }
}
