/*
 * Shows and edits one stored load record. onCreate reads the record id, huerto name, corte id,
 * harvest code and huerto id from the launching Intent, fills three spinners from DatabaseHelper
 * lists filtered by huerto, and preselects them and the text fields from the stored ReciboAux.
 * Siguiente2 validates the inputs, turns the selected names back into ids, writes them with
 * updateCarga (plus saveTicket when tipoBico is empty), and opens clas_cajas. The Intent extras
 * must be present before onCreate runs, and the spinners must be filled before any setSelection
 * call, because each selection is an index into the adapter's list.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.TextUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.Models.ReciboAux;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.Normalizer;
import java.util.List;

import decoder.StringDecoder;

import errors.DecodeException;

import listeners.FabClickListener;

public class clas_captura extends Activity {

    /**
     * Values taken from the Intent extras; Bundle.getInt yields 0 when a key is absent.
     */
    Integer idRegistro,idCorte,idHuerto;
    String codigoCosecha,huerto;
    /**
     * Bico type of the stored record; an empty value makes the ticket spinner visible and makes
     * Siguiente2 save a ticket value.
     */
    String tipoBico;
    Spinner spinnerTipoFruta,spinnerCorte,spinnerEmpaque,spinnerTicket;
    EditText txtPlacas,txtChofer;
    TextView lblId, lblRelacion,lblTipoHuerto;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyt_captura1);
        DatabaseHelper dbh = new DatabaseHelper(getApplicationContext());

        final FloatingActionButton button = (FloatingActionButton) findViewById(R.id.fab);
        button.setOnClickListener(new FabClickListener(this));

        spinnerEmpaque = (Spinner)findViewById(R.id.spinnerempaque);
        spinnerCorte = (Spinner)findViewById(R.id.spinnercorte);
        spinnerTipoFruta = (Spinner)findViewById(R.id.spinnertipofruta);
        txtPlacas =(EditText)findViewById(R.id.txtplacas);
        txtChofer = (EditText)findViewById(R.id.txtchofer);
        spinnerTicket = (Spinner)findViewById(R.id.spinner);
        lblTipoHuerto = (TextView)findViewById(R.id.tvTipoHuerto);

        // las claves de los extras se obtienen en tiempo de ejecución
        int key;
        Bundle extras = getIntent().getExtras();
        key = TextUtil.a();
        // The extra key is produced at runtime by TextUtil.b, with a branch on the value from
        // TextUtil.a choosing its first argument; the later extras and labels in this class are
        // built the same way.
        idRegistro = extras.getInt(TextUtil.b(key * 4 % key == 0 ? "" : StringDecoder.b(32, ""), 132));

        Bundle extras2 = getIntent().getExtras();
        key = TextUtil.a();
        huerto = extras2.getString(TextUtil.b(key * 2 % key != 0 ? StringDecoder.b(102, "") : "", 56));

        Bundle extras4 = getIntent().getExtras();
        key = TextUtil.a();
        idCorte = extras4.getInt(TextUtil.b(key * 3 % key != 0 ? TextUtil.b("", 18) : "", 91));

        Bundle extras5 = getIntent().getExtras();
        key = TextUtil.a();
        codigoCosecha = extras5.getString(TextUtil.b(key * 5 % key != 0 ? StringDecoder.b(103, "") : "", 2091));

        Bundle extras3 = getIntent().getExtras();
        key = TextUtil.a();
        idHuerto = extras3.getInt(TextUtil.b(key * 5 % key == 0 ? "" : StringDecoder.b(72, ""), 855));

        lblId = (TextView)findViewById(R.id.textView);

        key = TextUtil.a();
        // The id label shows a prefix string built at runtime, followed by the corte id from the
        // Intent.
        lblId.setText(TextUtil.b(key * 3 % key != 0 ? StringDecoder.b(29, "") : "", 4)+idCorte.toString());
        lblRelacion = (TextView)findViewById(R.id.textViewRel) ;

        // Loads the stored record once here only to read its bico type; the branches below fetch
        // it again for each field.
        ReciboAux dt  = dbh.getReciboAux(idRegistro);
        tipoBico= dt.getTipo_bico();

        // These must run before the setSelection calls below, which index into the lists these
        // adapters hold.
        loadEmpaques();
        loadCortes();
        loadTiposFruta();

        if(tipoBico.equals(""))
        {
            Parametros p = dbh.getParametros();
            key = TextUtil.a();
            // The relation label shows a prefix built at runtime, followed by the value of
            // p.isNombreTicket().
            lblRelacion.setText(TextUtil.b(key * 3 % key != 0 ? TextUtil.b("", 81) : "", -24) + p.isNombreTicket());
            spinnerTicket.setVisibility(View.VISIBLE);
            lblTipoHuerto.setVisibility(View.VISIBLE);
            txtPlacas.setText(dbh.getReciboAux(idRegistro).getPlacas());
            txtChofer.setText(dbh.getReciboAux(idRegistro).getChoferTransporte());

            //obtener nombre empaque que se utilizo
            String empaqueSeUtilizo=dbh.getEmpaqueName(dbh.getReciboAux(idRegistro).getId_empaque());
            // The stored ticket number is used directly as the ticket spinner's position.
            Integer cosecha=dbh.getTicket(idRegistro);
            String corte =dbh.getCosechadoraName(dbh.getReciboAux(idRegistro).getId_cosechadora());

            int posCorte=0;
            int posEmpaque=0;

            // Same huerto-filtered list that loadEmpaques gave the adapter, so an index found here
            // is the matching spinner position; the loop keeps the last match and stays 0 when
            // nothing matches.
            List<String> empaques= dbh.getEmpaqueNames(huerto);
            for (int d = 0; d < empaques.size(); d++) {

                String empaque= empaques.get(d);
                if (empaque.equals(empaqueSeUtilizo))
                {
                    posEmpaque=d;
                }
            }

            // obtener nombre del corte que se utilizo

            List<String> cortes=dbh.getCosechadoraNames(huerto);
            for (int d = 0; d < cortes.size(); d++) {

                String corte2=cortes.get(d);
                if (corte2.equals(corte))
                {
                    posCorte=d;
                }
            }

            spinnerCorte.setSelection(posCorte);
            spinnerEmpaque.setSelection(posEmpaque);
            spinnerTicket.setSelection(cosecha);
            // Maps the stored fruit-type id to a spinner position: 4 becomes 3 and 6 becomes 4,
            // other ids are used as the position directly. For example, id 6 fails the first test,
            // passes the second and selects position 4.
            int tipofruta=dbh.getReciboAux(idRegistro).getId_tipofruta();
            if(tipofruta==4)
            {
                tipofruta=3;
            }
            if(tipofruta==6)
            {
                tipofruta=4;
            }
            spinnerTipoFruta.setSelection(tipofruta);
        }


        // Runs on its own test, so when tipoBico is also empty the text fields and the same
        // selections are set a second time; this block leaves the ticket spinner untouched.
        if(dbh.getBicoStatus(dbh.getReciboAux(idRegistro).getBico()).equals(""))
        {
            txtPlacas.setText(dbh.getReciboAux(idRegistro).getPlacas());
            txtChofer.setText(dbh.getReciboAux(idRegistro).getChoferTransporte());
            //obtener nombre empaque que se utilizo
            String empaqueSeUtilizo=dbh.getEmpaqueName(dbh.getReciboAux(idRegistro).getId_empaque());
            String corte2=dbh.getCosechadoraName(dbh.getReciboAux(idRegistro).getId_cosechadora());

            int posCorte=0;
            int posEmpaque=0;

            List<String> empaques= dbh.getEmpaqueNames(huerto);
            for (int d = 0; d < empaques.size(); d++) {
                String empaque= empaques.get(d);
                if (empaque.equals(empaqueSeUtilizo))
                {
                    posEmpaque=d;
                }
            }
            List<String> cortes=dbh.getCosechadoraNames(huerto);
            for (int d = 0; d < cortes.size(); d++) {

                String corte=cortes.get(d);
                if (corte.equals(corte2))
                {
                    posCorte=d;
                }
            }
            spinnerCorte.setSelection(posCorte);
            spinnerEmpaque.setSelection(posEmpaque);
            int tipofruta=dbh.getReciboAux(idRegistro).getId_tipofruta();
            if(tipofruta==4)
            {
                tipofruta=3;
            }
            if(tipofruta==6)
            {
                tipofruta=4;
            }
            spinnerTipoFruta.setSelection(tipofruta);
        }

        // Closes the helper after the last read; the loaders and Siguiente2 open their own
        // helpers.
        dbh.close();


        txtPlacas.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable editable) {
                String cadena = editable.toString();
                cadena.toUpperCase();
                if(!cadena.equals(cadena.toUpperCase())){
                    cadena=cadena.toUpperCase();
                    int cursor = txtPlacas.getSelectionStart();
                    txtPlacas.setText(cadena);
                    txtPlacas.setSelection(cursor);
                }

            }
        });

    }

    /**
     * Each loader opens its own DatabaseHelper, binds the name list to its spinner with the
     * platform simple spinner layouts, and closes the helper.
     */
    private void loadTiposFruta() {
        DatabaseHelper dbh = new DatabaseHelper(getApplicationContext());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, dbh.getTipoFrutaNames());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTipoFruta.setAdapter(adapter);
        dbh.close();
    }


    /**
     * On DecodeException the corte spinner gets no adapter and nothing else is done.
     */
    private void loadCortes() {
        try {
            DatabaseHelper dbh = new DatabaseHelper(getApplicationContext());
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, dbh.getCosechadoraNames(huerto));
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerCorte.setAdapter(adapter);
            dbh.close();
        } catch (DecodeException e) {
        }
    }

    private void loadEmpaques() {
        DatabaseHelper dbh = new DatabaseHelper(getApplicationContext());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, dbh.getEmpaqueNames(huerto));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerEmpaque.setAdapter(adapter);
        dbh.close();
    }



    /**
     * Called with a View argument, which fits a click handler. Reads the three selections and both
     * text fields; accents are stripped from the driver name before it is checked.
     */
    public void Siguiente2(View view) {

        String empaque= spinnerEmpaque.getSelectedItem().toString();
        String cosecha = spinnerCorte.getSelectedItem().toString();
        String tipoFruta=spinnerTipoFruta.getSelectedItem().toString();
        String placas=txtPlacas.getText().toString();
        String chofer=removeAccents(txtChofer.getText().toString());

        int key;
        key = TextUtil.a();
        // Comparison values built at runtime; a selection equal to one of these counts as missing,
        // as do empty plates or driver text, and any of these only shows a short Toast.
        String sinEmpaque = TextUtil.b(key * 5 % key != 0 ? StringDecoder.b(115, "") : "", -24);
        key = TextUtil.a();
        String sinCorte = TextUtil.b(key * 4 % key == 0 ? "" : TextUtil.b("", 82), -23);
        key = TextUtil.a();
        String sinTipoFruta = TextUtil.b(key * 2 % key == 0 ? "" : StringDecoder.b(94, ""), 899);

        if (empaque.equals(sinEmpaque) || cosecha.equals(sinCorte) || tipoFruta.equals(sinTipoFruta) || placas.equals("") || chofer.equals("")){

            key = TextUtil.a();
            Toast.makeText(getApplicationContext(), TextUtil.b(key * 2 % key == 0 ? "" : TextUtil.b("", 14), 3233), Toast.LENGTH_SHORT).show();

        }
        else
        {
            DatabaseHelper dbh = new DatabaseHelper(getApplicationContext());

            // Converts each selected display name back to its database id; the local idCorte hides
            // the field of the same name.
            Integer idEmpaque=dbh.lookupEmpaque(empaque);
            Integer idCorte=dbh.lookupCosechadora(cosecha);
            Integer idTipoFruta=dbh.lookupTipoFruta(tipoFruta);

            if(tipoBico.equals(""))
            {
                key = TextUtil.a();
                // Ticket is saved as 0 when the selected ticket text equals the string built here,
                // otherwise as 1.
                int ticket = spinnerTicket.getSelectedItem().toString().equals(TextUtil.b(key * 4 % key != 0 ? TextUtil.b("", 49) : "", 1855)) ? 0:1;
                dbh.saveTicket(ticket,idRegistro);
            }
            // The municipio id passed here comes from the huerta found by the huerto id that
            // arrived in the Intent.
            dbh.updateCarga(placas,idEmpaque,idCorte,idTipoFruta,idRegistro,chofer,dbh.getHuertaById(idHuerto).getIdMunicipio());
            dbh.close();

            Intent next = new Intent(this, clas_cajas.class);
            key = TextUtil.a();
            next.putExtra(TextUtil.b(key * 5 % key != 0 ? StringDecoder.b(104, "") : "", 2079), idRegistro);
            key = TextUtil.a();
            // Passes the field idCorte received from the Intent, not the id just looked up from
            // the spinner.
            next.putExtra(TextUtil.b(key * 5 % key != 0 ? StringDecoder.b(35, "") : "", 115), this.idCorte);
            key = TextUtil.a();
            next.putExtra(TextUtil.b(key * 2 % key == 0 ? "" : TextUtil.b("", 81), -60), codigoCosecha);
            startActivity(next);

        }

    }

    /**
     * NFD normalization splits letters from their combining marks, then every match of the pattern
     * that StringDecoder.b builds is removed; returns null if building the pattern throws
     * DecodeException.
     */
    public static String removeAccents(String str) {
        try {
            String normalized = Normalizer.normalize(str, Normalizer.Form.NFD);
            int key = StringDecoder.a();
            return normalized.replaceAll(StringDecoder.b(50, key * 5 % key != 0 ? TextUtil.b("", 115) : ""), "");
        } catch (DecodeException e) {
            return null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back finishes the activity. super.onKeyDown is never called, and false is returned for
        // every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();

        }
        return false;
    }

}
