/*
 * Shows a dialog with a spinner of names loaded from the database for one key. On confirmation, it
 * hands the chosen name and values from two further lists to the host activity through
 * CancelListener. onAttach requires the host to implement that interface. The key is saved and
 * restored, so a recreated dialog reloads the same lists.
 */
package app.bico;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.R;

import java.util.List;

public class CancelBicoDialog extends androidx.fragment.app.DialogFragment {

    private String itemKey;

    /**
     * Used when the framework recreates the fragment; itemKey stays null until onCreateDialog
     * reads it from saved state.
     */
    public CancelBicoDialog() {
    }

    public CancelBicoDialog(String itemKey) {
        this.itemKey = itemKey;
    }

    /**
     * Implemented by the host activity, which receives the three chosen values.
     */
    public interface CancelListener {
        void onCancelSelected(String empaque, String cosechadora, String tipoFruta);
    }

    CancelListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement CancelListener fails here, at attach time, with a
            // ClassCastException instead of later on a button click.
            listener = (CancelListener) context;
        } catch (ClassCastException e) {
            // Texts are stored encoded and decoded at runtime
            int seed = app.location.StringCodec.seed();
            throw new ClassCastException(app.location.StringCodec.decode(
                    seed * 5 % seed != 0 ? s1.StringDecoder.decode(25, "") : "", 63));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A dialog the system creates again takes its key back from its saved state
        if (savedInstanceState != null) {
            itemKey = savedInstanceState.getString("itemKey");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_cancel_bico, null);

        Spinner spCancelBicoEmpaque = view.findViewById(R.id.spCancelBicoEmpaque);
        // All three queries run and the helper is closed before the dialog is built, so the click
        // handler works only from the lists already loaded.
        DatabaseHelper db = new DatabaseHelper(view.getContext());
        List<String> empaques = db.getEmpaqueNames(itemKey);
        List<String> cosechadoras = db.getCosechadoraNames(itemKey);
        List<String> tiposFruta = db.getTipoFrutaNames();
        ArrayAdapter<String> empaqueAdapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_item, empaques);

        empaqueAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCancelBicoEmpaque.setAdapter(empaqueAdapter);
        db.close();

        AlertDialog.Builder dialogBuilder = builder.setView(view);
        int labelSeed = s1.StringDecoder.seed();
        dialogBuilder = dialogBuilder.setPositiveButton(s1.StringDecoder.decode(-38,
                        labelSeed * 3 % labelSeed != 0 ? app.location.StringCodec.decode("", 4) : ""),
                (dialog, id) -> {
                    String empaque = spCancelBicoEmpaque.getSelectedItem().toString();
                    // Both values come from index 1, the second entry of each list, not from any
                    // choice in the dialog.
                    String cosechadora = cosechadoras.get(1);
                    String tipoFruta = tiposFruta.get(1);
                    int promptSeed = s1.StringDecoder.seed();
                    // A selection equal to one fixed text only shows a short toast and does not
                    // call the listener; the button still dismisses the dialog.
                    if (empaque.equals(s1.StringDecoder.decode(81,
                            promptSeed * 4 % promptSeed != 0 ? app.location.StringCodec.decode("", 49) : ""))) {
                        Context context = requireContext();
                        int toastSeed = s1.StringDecoder.seed();
                        Toast.makeText(context,
                                s1.StringDecoder.decode(-26,
                                        toastSeed * 5 % toastSeed != 0 ? app.location.StringCodec.decode("", 122) : ""),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        listener.onCancelSelected(empaque, cosechadora, tipoFruta);
                    }
                });
        labelSeed = s1.StringDecoder.seed();
        // The neutral button has an empty handler, so it only closes the dialog; with
        // setCancelable(false) the back button does not close it.
        dialogBuilder.setNeutralButton(s1.StringDecoder.decode(25,
                        labelSeed * 5 % labelSeed != 0 ? app.location.StringCodec.decode("", 116) : ""),
                (dialog, id) -> {
                }).setCancelable(false);
        // builder and dialogBuilder are the same builder, so the created dialog carries the view
        // and both buttons.
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("itemKey", itemKey);
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog d = (AlertDialog) requireDialog();
        // Touches outside the dialog do not close it, which leaves the two buttons as the way out.
        d.setCanceledOnTouchOutside(false);
    }
}
