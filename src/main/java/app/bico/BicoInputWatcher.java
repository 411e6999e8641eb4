/*
 * Checks the confirmation field and acts only when it holds exactly seven characters. It matches
 * that text against the dialog's original value and against the database, then sets the error text
 * and the dialog's buttons. Along the way it writes the dialog's bicoCurrent and bicoOriginal
 * fields, which the neutral button and ConfirmClickListener read later. Any other non-empty length
 * clears the field.
 */
package app.bico;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import strings.StringDecoder;

class BicoInputWatcher implements TextWatcher {
    final EditText input;
    final TextView errorView;
    final  BicoConfirmDialog owner;

    BicoInputWatcher(BicoConfirmDialog owner, EditText input, TextView errorTextView){
        this.owner = owner;
        this.input = input;
        this.errorView = errorTextView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = input.getText().length();

        // The error is hidden on every change and shown again only in the new-value branch.
        errorView.setVisibility(View.GONE);
        // A complete bico has 7 characters
        if(length==7){

            // A fresh helper is opened for each complete entry and closed after the three
            // branches.
            final DatabaseHelper db = new DatabaseHelper(owner.requireContext());

            String bico=input.getText().toString().trim();
            Parametros params=db.getParametros();

            // The stored form puts the parameter's text after the first two characters. For
            // example, "AB12345" becomes "AB", then the parameter, then "12345".
            StringBuilder bicoSb = new StringBuilder();
            bicoSb
                .append(bico.substring(0, 2))
                .append(params.isLetraBico())
                .append(bico.substring(2));

            // Either the raw typed form or the rebuilt form counts as the same value.
            if(bico.equals(owner.bicoOriginal) || bicoSb.toString().equals(owner.bicoOriginal)){
                owner.bicoCurrent=bico;

                StringBuilder original = new StringBuilder();
                original
                        .append(owner.bicoCurrent.substring(0, 2))
                        .append(db.getParametros().isLetraBico())
                        .append(owner.bicoCurrent.substring(2));

                // bicoOriginal now holds the rebuilt form. Because the rebuild always starts from
                // the raw typed value, a second match does not insert the parameter twice.
                owner.bicoOriginal=original.toString();

                AlertDialog alert=(AlertDialog)owner.requireDialog();

                alert.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.GONE);
                alert=(AlertDialog)owner.requireDialog();
                Button buttonActivate =alert.getButton(AlertDialog.BUTTON_NEUTRAL);

                // The neutral handler notifies the listener only if its current label equals the
                // text it checks for.
                buttonActivate.setText(StringDecoder.decode(((29)*41),""));
            }
            else if(db.findBico(bicoSb.toString()) != ""){

                // The value already belongs to a record. Clearing the field runs this watcher
                // again with length 0, and that call takes neither branch.
                input.setText("");
                Context ctx=  owner.requireContext();

                Toast.makeText(ctx,
                        StringDecoder.decode((( 29+63)),
                                ""),
                        Toast.LENGTH_SHORT).show();

                AlertDialog alert=(AlertDialog)owner.requireDialog();
                Button buttonActivate =alert.getButton(AlertDialog.BUTTON_NEUTRAL);

                buttonActivate.setText(StringDecoder.decode(6,""));
            }
            else{
                // This is an unknown value. It is kept as the current one, and the positive button
                // appears so ConfirmClickListener can save it.
                owner.bicoCurrent=bico;

                errorView.setVisibility(View.VISIBLE);

                AlertDialog alert=(AlertDialog)owner.requireDialog();

                alert.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.VISIBLE);
                alert=(AlertDialog)owner.requireDialog();
                Button buttonClose =alert.getButton(AlertDialog.BUTTON_NEUTRAL);

                buttonClose.setText(StringDecoder.decode((((25-1)+44)),""));
            }

            db.close();
        }
        else if(length > 0){
            Context ctx=  owner.requireContext();
            Toast.makeText(ctx,
                    StringDecoder.decode((91+88),
                            ""),
                    Toast.LENGTH_SHORT).show();

            input.setText("");

            errorView.setVisibility(View.GONE);

            AlertDialog alert=(AlertDialog)owner.requireDialog();
            Button buttonActivate =alert.getButton(AlertDialog.BUTTON_POSITIVE);

            // Clearing the entry also removes any save option left over from an earlier
            // seven-character entry.
            buttonActivate.setVisibility(View.GONE);
            alert=(AlertDialog)owner.requireDialog();
            buttonActivate =alert.getButton(AlertDialog.BUTTON_NEUTRAL);

            buttonActivate.setText(StringDecoder.decode((27*13),
                    ""));
        }

    }
}
