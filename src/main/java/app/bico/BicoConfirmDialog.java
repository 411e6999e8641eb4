/*
 * Shows a stored bico, asks the user to type it again, and reports the outcome to the hosting
 * activity through ConfirmListener. The request id, the original value and the typed value live in
 * package fields. BicoInputWatcher and ConfirmClickListener read and overwrite these fields, and
 * the state bundle carries them when the dialog is created again. The positive button starts
 * hidden. The watcher shows it or relabels the neutral button, and the neutral button's label
 * decides whether closing notifies the listener.
 */
package app.bico;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.example.itsystems.projectsicoamovil.R;

import app.location.TextUtil;
import strings.StringDecoder;

public class BicoConfirmDialog extends DialogFragment {
    String bicoCurrent;
    String bicoOriginal;
    Integer requestId;

    /**
     * The system uses this constructor when it re-creates the fragment, so the fields stay null
     * until onCreateDialog restores them.
     */
    public BicoConfirmDialog() {
    }

    /**
     * Both values start equal, and the watcher changes them later.
     */
    public BicoConfirmDialog(Integer requestId, String bico) {
        this.bicoOriginal = bico;
        this.requestId = requestId;
        this.bicoCurrent = bico;
    }

    public interface ConfirmListener {
        void onConfirm(String oldBico,String newBico,int idBico);
    }

    ConfirmListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The hosting activity must implement ConfirmListener, or attaching fails with a
            // ClassCastException.
            listener = (ConfirmListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(TextUtil.transform("", 1479));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A dialog the system creates again takes its record and numbers back from its saved state
        if (savedInstanceState != null) {
            requestId = savedInstanceState.getInt("requestId");
            bicoOriginal = savedInstanceState.getString("bicoOriginal");
            bicoCurrent = savedInstanceState.getString("bicoCurrent");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = requireActivity().getLayoutInflater();

        // The view has no parent here because the AlertDialog supplies its own container.
        View dialogView = inflater.inflate(R.layout.dialog_confirm_bico, null);
        EditText input = dialogView.findViewById(R.id.txtBicoConfirm);
        TextView txtBicoActual = dialogView.findViewById(R.id.txtBicoActual);
        TextView errorText=dialogView.findViewById(R.id.txtBicoVerificacionError);

        txtBicoActual.setText(bicoOriginal);
        // The watcher changes this fragment's fields and buttons as the user types.
        input.addTextChangedListener(new BicoInputWatcher(this,input,errorText));

        // The positive button saves through ConfirmClickListener. Because of setCancelable(false),
        // the back key cannot dismiss the dialog.
        builder.setView(dialogView).setPositiveButton(TextUtil.transform("", 43), new ConfirmClickListener(this)).setNeutralButton(TextUtil.transform("", 6), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AlertDialog alert=(AlertDialog)requireDialog();
                String neutralText = alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString();
                // Notifies the listener only when the neutral button shows the confirmation text
                if (neutralText.equals(StringDecoder.decode(3, ""))) {
                    // This passes the fields after the watcher's edits, so bicoOriginal may
                    // already hold the rebuilt form with the inserted parameter.
                    listener.onConfirm(bicoOriginal, bicoCurrent, requestId);
                }
                requireDialog().cancel();
            }
        }).setCancelable(false);

        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones onCreateDialog reads back.
        outState.putInt("requestId", requestId);
        outState.putString("bicoOriginal", bicoOriginal);
        outState.putString("bicoCurrent", bicoCurrent);
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog alertDialog=(AlertDialog)this.requireDialog();
        // Buttons only exist once the dialog is shown, so this runs in onStart. The positive
        // button stays hidden until the watcher accepts a new value.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.GONE);
        ((AlertDialog)this.requireDialog()).setCanceledOnTouchOutside(false);

        }}
