/*
 * Looks up an orchard in the local database from a 14-character code typed on screen, fills the
 * form with its name, locality, hectares and a status text, and enables the map button. A later
 * tap on that button sends the values saved by the lookup to the getGPS activity as intent extras
 * and closes this screen. `onCreate` must run first, because it sets `binding` and `database`,
 * which both handlers use. The fields below carry state from `buscarHuerto` to `toMap`, so the map
 * gets only what the last successful lookup stored.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.TextUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import androidx.core.content.ContextCompat;

import com.example.itsystems.projectsicoamovil.Models.PermisoFueraPoligono;

import databinding.ActivityVerificarOrtofotoBinding;

import java.util.Date;

import strings.StringDecoder;

import session.MapRequestType;

import listeners.ButtonClickListener;

public class VerificarOrtofoto extends Activity {
    private ActivityVerificarOrtofotoBinding binding;
    private DatabaseHelper database;
    /**
     * Set by a successful lookup and read only by `toMap`; `huertoId` is the record id as text.
     */
    private String huertoNombre, huertoId;
    String ortofotoNombre, codigo, localidad, estado;
    /**
     * Copied only when the orchard has a permit, so they are not cleared when a later lookup finds
     * no permit.
     */
    Date fechaInicio, fechaFin;

    /**
     * The code must be non-empty, exactly 14 characters long and contain the expected text; a
     * 3-character entry skips the lookup and reaches the warning toast at the end.
     */
    public void buscarHuerto(View vista){
        String bico = null;
        if (Integer.parseInt("0")==0) { bico = binding.editCodigo.getText().toString(); }

        if (!bico.isEmpty() && bico.length() == 14){
            int clave = TextUtil.key();
            String prefijo = clave * 3 % clave == 0 ? "" : TextUtil.transform("", 56);
            // El código debe contener el texto esperado para buscarse en la base local
            if (bico.contains(TextUtil.transform(prefijo, 3))){
                // A record whose id is 0 means no orchard matched the code.
                DatabaseHelper.DbRecord bdphHuerto = database.getHuerto(bico);
                if (bdphHuerto.getId()!=0){
                    Integer bdId=null, bdphId=null;
                    if (Integer.parseInt("0")==0) {
                        bdId = bdphHuerto.getIdPredio();
                        bdphId = bdphHuerto.getId();
                    }
                    if (Integer.parseInt("0")==0) { ortofotoNombre = bdphHuerto.getNombre(); }
                    if (Integer.parseInt("0")==0) { localidad = database.getLocalidad(bdphHuerto.getIdPredio()); }
                    codigo = bico;
                    int idPredio = 1;
                    if (Integer.parseInt("0")==0) { idPredio = bdId; }
                    // The permit is looked up by property id and record id and may be null.
                    PermisoFueraPoligono permiso = database.getPermiso(idPredio, bdphId);
                    String textoVerificacion;
                    int desplazamiento;
                    // The status text depends on the permit: one text (shift 5) when a permit
                    // exists but is not current, and another (shift 16) when there is no permit or
                    // it is current.
                    if (permiso!=null && !permiso.isVigente()) {
                        int claveTexto = TextUtil.key();
                        textoVerificacion = claveTexto * 5 % claveTexto != 0 ? StringDecoder.decode(101, "") : "";
                        desplazamiento = 5;
                    } else {
                        int claveTexto = TextUtil.key();
                        textoVerificacion = claveTexto * 2 % claveTexto == 0 ? "" : StringDecoder.decode(114, "");
                        desplazamiento = 16;
                    }
                    textoVerificacion = TextUtil.transform(textoVerificacion, desplazamiento);
                    // This name comes from the property id, unlike `ortofotoNombre`, which comes
                    // from the record itself; it is the one sent to the map.
                    String nombreHuerto = database.getNombreHuerto(bdId);
                    if (permiso!=null) {
                        fechaInicio = permiso.getFechaInicio();
                        fechaFin = permiso.getFechaFin();
                    }
                    EditText TNHuerto=null, TNLocalidad=null, TNSuperficie=null;
                    Double bdpahHuertoHect = null;
                    if (Integer.parseInt("0")==0) { TNHuerto = binding.editNombre; }
                    TNHuerto.setText(ortofotoNombre);
                    if (Integer.parseInt("0")==0) { TNLocalidad = binding.editLocalidad; }
                    TNLocalidad.setText(localidad);
                    if (Integer.parseInt("0")==0) {
                        TNSuperficie = binding.editSuperficie;
                        bdpahHuertoHect = bdphHuerto.getHectareas();
                    }
                    TNSuperficie.setText(bdpahHuertoHect.toString());
                    if (Integer.parseInt("0")==0) {
                        binding.editEstado.setText(textoVerificacion);
                    }
                    // `estado` is read back from the field just written, so the comparison checks
                    // the shown text against the computed one and picks the Secondary or Primary
                    // colour.
                    if (Integer.parseInt("0")==0) {
                        estado = binding.editEstado.getText().toString();
                    }
                    if (estado.equals(textoVerificacion)){
                        if (Integer.parseInt("0")==0) {
                            binding.editEstado.setTextColor(ContextCompat.getColor(this, R.color.Secondary));
                        }
                    } else {
                        binding.editEstado.setTextColor(ContextCompat.getColor(this, R.color.Primary));
                    }
                    if (Integer.parseInt("0")==0) {
                        // The map is reachable only after a lookup has filled the fields that
                        // `toMap` sends.
                        binding.buttonMapa.setEnabled(true);
                    }
                    huertoNombre = nombreHuerto;
                    huertoId = bdphId.toString();

                } else {
                    int claveAviso = TextUtil.key();
                    Toast.makeText(this, TextUtil.transform(claveAviso * 3 % claveAviso == 0 ? ""
                            : TextUtil.transform("", 116), 24), Toast.LENGTH_LONG).show();
                }
                // Returning here keeps the generic warning below from showing after a lookup has
                // already been handled.
                return;
            }
        }
        // Reached when the code is empty, is not 14 characters long or lacks the expected text.
        int claveAviso = TextUtil.key();
        String aviso = claveAviso * 4 % claveAviso == 0 ? "" : StringDecoder.decode(119, "");
        Toast.makeText(this, Integer.parseInt("0")==0 ? TextUtil.transform(aviso, -116) : aviso, Toast.LENGTH_LONG).show();
    }

    public void goBack(View vista){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = 1;
        if (Integer.parseInt("0")==0) { layout = R.layout.activity_verificar_ortofoto; }
        // `setContentView` inflates the layout and returns its binding, which both handlers need
        // before they run.
        ActivityVerificarOrtofotoBinding enlace = DataBindingUtil.setContentView(this, layout);
        if (Integer.parseInt("0")==0) { binding = enlace; }
        binding.botonImagen.setOnClickListener(new ButtonClickListener(this));
        // The helper is built with the application context; `buscarHuerto` depends on it.
        database = new DatabaseHelper(getApplicationContext());
    }

    public void toMap(View vista){
        Intent toMapaId = new Intent(getApplicationContext(), getGPS.class);
        // Las claves de los extras se decodifican en tiempo de ejecución
        int clave = StringDecoder.key();
        // The first extra tells the map activity which screen called it; the rest carry the values
        // stored by the last lookup.
        toMapaId.putExtra(StringDecoder.decode(106, clave * 5 % clave == 0 ? "" : TextUtil.transform("", 23)),
                MapRequestType.callers.orchardVerification());
        clave = StringDecoder.key();
        toMapaId.putExtra(StringDecoder.decode(-5, clave * 3 % clave != 0 ? TextUtil.transform("", 38) : ""), huertoNombre);
        clave = StringDecoder.key();
        toMapaId.putExtra(StringDecoder.decode(3, clave * 2 % clave == 0 ? "" : StringDecoder.decode(92, "")), huertoId);
        clave = StringDecoder.key();
        toMapaId.putExtra(StringDecoder.decode(125, clave * 4 % clave == 0 ? "" : TextUtil.transform("", 40)), ortofotoNombre);
        clave = StringDecoder.key();
        toMapaId.putExtra(StringDecoder.decode(2491, clave * 2 % clave != 0 ? StringDecoder.decode(52, "") : ""), codigo);
        clave = StringDecoder.key();
        toMapaId.putExtra(StringDecoder.decode(4, clave * 2 % clave == 0 ? "" : StringDecoder.decode(16, "")), localidad);
        clave = StringDecoder.key();
        toMapaId.putExtra(StringDecoder.decode(2585, clave * 2 % clave != 0 ? StringDecoder.decode(68, "") : ""), estado);
        // Both dates are sent, as epoch milliseconds from `getTime`, only when both are present,
        // so the map never gets just one of them.
        if (fechaInicio!=null && fechaFin!=null){
            clave = StringDecoder.key();
            toMapaId.putExtra(StringDecoder.decode(-35, clave * 3 % clave == 0 ? "" : StringDecoder.decode(125, "")),
                    fechaInicio.getTime());
            clave = StringDecoder.key();
            toMapaId.putExtra(StringDecoder.decode(903, clave * 3 % clave == 0 ? "" : StringDecoder.decode(54, "")),
                    fechaFin.getTime());
        }
        // Finishing after the start means going back from the map does not return to this screen.
        startActivity(toMapaId);
        finish();
    }
}
