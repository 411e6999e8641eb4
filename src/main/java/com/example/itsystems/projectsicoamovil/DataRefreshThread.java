/*
 * Runs on a background thread and pulls every catalogue the update screen needs from the shared
 * ApiRepository instance, using the activity's recoCode, inspectorName and orderId where a fetch
 * needs them. Each fetch sits in its own try block, so a failing call only prints its stack trace
 * and leaves that result null while the remaining fetches still run. The document result and the
 * municipality file list are written straight into fields of the activity. All other results, plus
 * a DatabaseHelper, go to a SyncSaveRunnable that is posted to the UI thread.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.api2.ApiRepository;

import com.example.itsystems.projectsicoamovil.Models.RecoEmitidoPrevio;
import com.example.itsystems.projectsicoamovil.Models.Cosechadora;
import com.example.itsystems.projectsicoamovil.Models.DocumentaDentroPoligResult;
import com.example.itsystems.projectsicoamovil.Models.Empaques;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.Huertas;
import com.example.itsystems.projectsicoamovil.Models.Inspectores;
import com.example.itsystems.projectsicoamovil.Models.Municipios;
import com.example.itsystems.projectsicoamovil.Models.NombreArchivoXMunicipio;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.Models.Releco;
import com.example.itsystems.projectsicoamovil.Models.TipoFruta;

import java.io.IOException;
import java.util.List;

import strings.StringDecoder;

import app.location.TextUtil;

/**
 * A single-use worker: one instance does one full refresh once start() is called.
 */
class DataRefreshThread extends Thread {
    /**
     * Supplies the request parameters, receives the document and file results, and is where the
     * save runnable is posted.
     */
    final clas_actualizar activity;

    @Override
    public void run() {
        // A fresh helper is built per run from the application context, so it does not hold the
        // activity's own context.
        DatabaseHelper dbHelper = new DatabaseHelper(activity.getApplicationContext());

        // Fetch DocumentaDentroPoligResult
        DocumentaDentroPoligResult documentaResult;
        try {
            // A failure here leaves activity.documento null instead of stopping the refresh.
            documentaResult = ApiRepository.getInstance().fetchDocumentaDentroPoligResult(activity.recoCode);
        } catch (Exception e) {
            e.printStackTrace();
            documentaResult = null;
        }

        // Fetch archivos por municipio
        List<NombreArchivoXMunicipio> archivos;
        try {
            archivos = ApiRepository.getInstance().fetchArchivosPorMunicipio(activity.recoCode);
        } catch (Exception e) {
            e.printStackTrace();
            archivos = null;
        }

        // These two results bypass the runnable and are stored on the activity from this worker
        // thread.
        activity.documento = documentaResult;
        activity.archivos = archivos;

        // Read shared preferences
        Context prefsContext = activity.getApplicationContext();
        // The preference is read once, before the fetches; a missing entry yields the empty-string
        // default.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(prefsContext);
        int seed = StringDecoder.seed();
        String preferenceValue = sharedPreferences.getString(
                StringDecoder.decode(735, seed * 4 % seed == 0 ? "" : TextUtil.transform("", 89)), "");

        List<RecoEmitidoPrevio> records = null;
        try {
            records = ApiRepository.getInstance().fetchRecosEmitidosPrevios();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        List<EvidenciaItem> evidencias = null;
        try {
            evidencias = ApiRepository.getInstance().fetchEvidencias();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        List<Releco> relecos = null;
        try {
            ApiRepository repository = ApiRepository.getInstance();
            int seed2 = StringDecoder.seed();
            // The Releco key depends on the stored preference value
            String key;
            // The stored preference value picks which of two decoded keys is sent to fetchReleco.
            if (preferenceValue.equals(
                    StringDecoder.decode(6, seed2 * 4 % seed2 == 0 ? "" : TextUtil.transform("", 106)))) {
                int keySeed = StringDecoder.seed();
                key = StringDecoder.decode(289, keySeed * 3 % keySeed != 0 ? StringDecoder.decode(124, "") : "");
            } else {
                int keySeed = StringDecoder.seed();
                key = StringDecoder.decode(120, keySeed * 3 % keySeed != 0 ? TextUtil.transform("", 20) : "");
            }
            // Any exception while building the key or fetching leaves relecos null.
            relecos = repository.fetchReleco(key);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        List<Inspectores> inspectores = null;
        try {
            inspectores = ApiRepository.getInstance().fetchInspectores(activity.recoCode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        List<TipoFruta> tiposFruta = null;
        try {
            tiposFruta = ApiRepository.getInstance().fetchTiposFruta();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        List<Municipios> municipios = null;
        try {
            municipios = ApiRepository.getInstance().fetchMunicipios();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        List<Huertas> huertas = null;
        try {
            huertas = ApiRepository.getInstance().fetchHuertas(activity.recoCode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        List<Empaques> empaques = null;
        try {
            // Unlike the other fetches, packing houses are filtered by inspector name and order
            // id, not by recoCode.
            empaques = ApiRepository.getInstance().fetchEmpaques(activity.inspectorName, activity.orderId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        List<Cosechadora> cosechadoras = null;
        try {
            cosechadoras = ApiRepository.getInstance().fetchCosechadoras();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Parametros parametros = null;
        try {
            parametros = ApiRepository.getInstance().fetchParametros();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Post the results back to the UI thread
        activity.runOnUiThread(new SyncSaveRunnable(this, parametros, dbHelper, evidencias, relecos, inspectores,
                tiposFruta, municipios, huertas, empaques, cosechadoras, records));

        // Runs right after the runnable has been handed to runOnUiThread; the runnable was given
        // this same helper instance.
        dbHelper.close();
    }

    /**
     * Only stores the activity; no work happens until start() runs run().
     */
    DataRefreshThread(clas_actualizar activity) {
        super();
        this.activity = activity;
    }
}
