/*
 * Runs one download in the two phases of an AsyncTask. doInBackground keeps the requested type,
 * finds the inspector from the stored JLSV rows and the municipality from the inspector table,
 * then fetches that type's data and writes it to the database. It returns false whenever a fetch
 * yields null, and the database helper is closed on every path. onPostExecute runs on the UI
 * thread: it shows a failure toast, or rewrites the text through showCount and, for polygons,
 * starts one FileDownloadTask per listed file.
 */
package app.task;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.TextView;
import android.widget.Toast;

import app.api2.ApiRepository;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.DownloadsActivity;
import com.example.itsystems.projectsicoamovil.Models.DocumentaDentroPoligResult;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.Huertas;
import com.example.itsystems.projectsicoamovil.Models.InspectorJLSVFisica;
import com.example.itsystems.projectsicoamovil.Models.NombreArchivoXMunicipio;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.R;

import java.util.List;

import types.DownloadType;

/**
 * Downloads one data set of the downloads screen for the inspector's municipality, stores it and shows its new
 * count in the given text; a failed download leaves the stored data as it was.
 */
public class DownloadTask extends AsyncTask<DownloadType, Void, Boolean> {

    private final Activity activity;
    private final TextView textView;
    /**
     * Set in doInBackground and read afterwards by onPostExecute and showCount.
     */
    private DownloadType type;
    /**
     * Assigned only for POLIGONOS, and read in onPostExecute only for that type.
     */
    private List<NombreArchivoXMunicipio> archivos;

    public DownloadTask(Activity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    protected Boolean doInBackground(DownloadType... types) {
        // Only the first type is used; executing with no argument would throw
        // ArrayIndexOutOfBoundsException.
        type = types[0];
        ApiRepository api = ApiRepository.getInstance();
        api.init(activity, "", "");
        DatabaseHelper db = new DatabaseHelper(activity);
        try {
            // With no stored JLSV rows, the inspector is 0, the municipality lookup then finds no
            // row, and fetches go ahead with 0.
            int inspector = inspectorId(db);
            int municipio = municipioId(db, inspector);
            switch (type) {
                case HUERTOS_APTOS:
                    List<Huertas> huertas = api.fetchHuertas(municipio);
                    if (huertas == null) {
                        return false;
                    }
                    db.insertHuertas(huertas);
                    return true;
                case POLIGONOS:
                    archivos = api.fetchArchivosPorMunicipio(municipio);
                    if (archivos == null) {
                        return false;
                    }
                    db.saveArchivos(archivos);
                    return true;
                case PERMISOS:
                    DocumentaDentroPoligResult permisos = api.fetchDocumentaDentroPoligResult(municipio);
                    if (permisos == null) {
                        return false;
                    }
                    db.saveDocumenta(permisos);
                    return true;
                // Both fetches finish before anything is written, so if either is null neither the
                // parameters nor the evidencias are stored.
                case SETTINGS:
                    Parametros p = api.fetchParametros();
                    List<EvidenciaItem> evidencias = api.fetchEvidencias();
                    if (p == null || evidencias == null) {
                        return false;
                    }
                    db.insertParametros(p.isCinchoObligatorio(), p.isQRSeparadorEntreNombreCampoYValor(),
                            p.isQRSeparadorEntreCadaConcepto(), p.isNombreTicket(), p.isLetraBico(), p.isOnlyWIFI(),
                            p.isPermiteCambiarNombreTecnico(), p.isContenedorJSConSeguridad(),
                            p.isTarjetaFisicaActiva(), p.isTarjetaDigitalActiva());
                    // Each evidence item is stored with its own insert call.
                    for (EvidenciaItem item : evidencias) {
                        db.insertEvidencia(item.getId(), item.getTitulo(), item.getDescripcion(),
                                item.getObligatorio(), item.getObligatorioCopias(), item.getIsObligatorioOtraVez(),
                                item.getIsvideo(), item.getPesoVideo(), item.getCalidadVideo(),
                                item.getDuracionSegundos(), item.getDentroPoligono(),
                                item.getObligatorioGeoreferencial());
                    }
                    return true;
                // The remaining type fetches the JLSV list by inspector, not by municipality. The
                // old rows are cleared only after a non-null fetch, so a failed fetch keeps them.
                default:
                    List<InspectorJLSVFisica> jlsvs = api.fetchInspectoresFisica(inspector);
                    if (jlsvs == null) {
                        return false;
                    }
                    db.clearInspectors();
                    for (InspectorJLSVFisica jlsv : jlsvs) {
                        db.insertJlsvFisica(jlsv.GetIdInspector(), jlsv.GetIdJLSVFisica(),
                                jlsv.GetNombreJLSVFisica());
                    }
                    return true;
            }
        } finally {
            // Runs on every return and on exceptions, so no path leaves the helper open.
            db.close();
        }
    }

    @Override
    protected void onPostExecute(Boolean downloaded) {
        if (!downloaded) {
            Toast.makeText(activity, activity.getString(R.string.download_failed), Toast.LENGTH_LONG).show();
            return;
        }
        showCount();
        // Each file task receives showCount, so the polygon summary can be redrawn as files
        // finish.
        if (type == DownloadType.POLIGONOS) {
            for (NombreArchivoXMunicipio archivo : archivos) {
                new FileDownloadTask(activity, this::showCount).execute(new String[] {archivo.getNombreArchivo()});
            }
        }
    }

    /**
     * Only the orchard count opens the database here, and it closes the database again; the
     * settings and default texts are shown without a label prefix.
     */
    private void showCount() {
        switch (type) {
            case HUERTOS_APTOS:
                DatabaseHelper db = new DatabaseHelper(activity);
                textView.setText(activity.getString(R.string.label_descargas_huertos_aptos)
                        + db.getHuertosAptosCount());
                db.close();
                break;
            case POLIGONOS:
                textView.setText(activity.getString(R.string.label_descargas_poligonos)
                        + DownloadsActivity.getPoligonosSummary(activity));
                break;
            case PERMISOS:
                textView.setText(activity.getString(R.string.label_descargas_permisos)
                        + DownloadsActivity.getPermisosSummary(activity));
                break;
            case SETTINGS:
                textView.setText(DownloadsActivity.getSettingsSummary(activity));
                break;
            default:
                textView.setText(DownloadsActivity.getJlsvSummary(activity));
        }
    }

    // The inspector who logged in: the owner of the JLSVs assigned at login (0 when none is stored).
    private static int inspectorId(DatabaseHelper db) {
        // Only the first row is read.
        List<InspectorJLSVFisica> jlsvs = db.getInspectoresJLSVFisica();
        return jlsvs.isEmpty() ? 0 : jlsvs.get(0).GetIdInspector();
    }

    // The inspector's municipality, from the inspectors' catalog (0 when it is not there).
    private static int municipioId(DatabaseHelper db, int inspector) {
        // The inspector id is bound as a query argument; when no row matches, for example for
        // inspector 0 with no such row, the result is 0.
        Cursor c = db.getReadableDatabase().rawQuery("SELECT id_municipio FROM inspector WHERE id = ?",
                new String[] {String.valueOf(inspector)});
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }
}
