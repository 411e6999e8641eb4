/*
 * Takes the record id, cut id and harvest code from the starting intent and shows the stored BICO.
 * SiguienteCajas then validates the two box counts and weights, stores them with their total, and
 * starts clas_imprimir with the same three values.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.location.TextUtil;
import strings.StringDecoder;

// The boxes of the load and their weight per box: stored in the harvest document, then the receipt screen.
public class clas_cajas extends Activity {

    Integer idRegistro, idCorte;
    String codigoCosecha;
    EditText txtCajas1, txtPeso1, txtCajas2, txtPeso2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyt_cajas);

        // the same keys that clas_captura puts its extras under
        Bundle extras = getIntent().getExtras();
        idRegistro = extras.getInt(TextUtil.b("", 2079));
        idCorte = extras.getInt(TextUtil.b("", 115));
        codigoCosecha = extras.getString(TextUtil.b("", -60));

        txtCajas1 = findViewById(R.id.txtcajas1);
        txtPeso1 = findViewById(R.id.txtpeso1);
        txtCajas2 = findViewById(R.id.txtcajas2);
        txtPeso2 = findViewById(R.id.txtpeso2);

        DatabaseHelper db = new DatabaseHelper(getApplicationContext());
        TextView lblBico = findViewById(R.id.textView);
        lblBico.setText(getString(R.string.cajas_bico, db.getBicoRow(idRegistro).getBico()));
        db.close();
    }

    public void SiguienteCajas(View view) {
        // Counts go through the same Double parser and are truncated, so 12.9 becomes 12, and
        // blank or unparsable text counts as 0.
        int cajas1 = number(txtCajas1).intValue();
        int cajas2 = number(txtCajas2).intValue();
        double peso1 = number(txtPeso1);
        double peso2 = number(txtPeso2);
        // Rejects a load with no boxes at all, and any group that has boxes but no positive
        // weight. For example, 10 boxes at 0 fails, while 10 at 20 plus 0 at 0 passes.
        if (cajas1 + cajas2 <= 0 || (cajas1 > 0 && peso1 <= 0) || (cajas2 > 0 && peso2 <= 0)) {
            Toast.makeText(getApplicationContext(), R.string.cajas_incompletas, Toast.LENGTH_SHORT).show();
            return;
        }
        DatabaseHelper db = new DatabaseHelper(getApplicationContext());
        // The last argument is the total weight: 10 boxes at 20.5 plus 4 at 18 gives 205 + 72 =
        // 277.0.
        db.updateCajas(idRegistro, cajas1, cajas2, peso1, peso2, cajas1 * peso1 + cajas2 * peso2);
        db.close();

        // the keys that clas_imprimir reads
        Intent next = new Intent(this, clas_imprimir.class);
        next.putExtra(StringDecoder.decode(136, ""), idRegistro);
        next.putExtra(StringDecoder.decode(59, ""), idCorte);
        next.putExtra(StringDecoder.decode(60, ""), codigoCosecha);
        startActivity(next);
    }

    private static Double number(EditText field) {
        String text = field.getText().toString().trim();
        try {
            // Turns blank or non-numeric input into 0.0 instead of throwing, which leaves the
            // rejection to the check in SiguienteCajas.
            return text.isEmpty() ? 0.0 : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
