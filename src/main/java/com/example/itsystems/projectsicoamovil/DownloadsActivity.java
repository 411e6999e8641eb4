/*
 * Shows what has been downloaded to the device and lets the user refresh each data set. onCreate
 * fills five TextViews from the binding with summaries from the static get...Summary methods.
 * Those methods read counts and records through DatabaseHelper, or the number of cache files
 * through FileCache. Each Download... handler starts a DownloadTask for one DownloadType and
 * passes it the TextView that shows that type's summary. A download starts only when
 * NetworkChecker reports a network; otherwise a long toast shows the connection error.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.TextUtil;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.date.DateUtils;
import app.date.FileCache;
import app.date.NetworkChecker;
import app.task.DownloadTask;

import com.example.itsystems.projectsicoamovil.Models.PermisoFueraPoligono;
import com.example.itsystems.projectsicoamovil.Models.InspectorJLSVFisica;
import com.example.itsystems.projectsicoamovil.Models.Parametros;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import databinding.ActivityDownloadsBinding;
import errors.AppException;
import text.StringDecoder;
import types.DownloadType;

/**
 * Pantalla que permite gestionar las descargas de datos al dispositivo móvil
 */
public class DownloadsActivity extends AppCompatActivity {

    /**
     * Set in onCreate. Every Download... handler reads a view from it, so it is null until
     * onCreate has run.
     */
    ActivityDownloadsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_downloads);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme provides no action bar, so this call and
        // the title and background calls below depend on the theme supplying one. The up arrow
        // enabled here is handled as android.R.id.home in onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Los textos de la pantalla se guardan codificados y se decodifican al vuelo
        actionBar = getSupportActionBar();
        int rkey = StringDecoder.randomKey();
        // The title is whatever StringDecoder.transform returns for these arguments; the random
        // key only decides which second argument is passed.
        actionBar.setTitle(StringDecoder.transform(4, rkey * 5 % rkey != 0 ? TextUtil.transform("", 124) : ""));
        actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.Primary)));

        // DataBindingUtil sets the same layout again and returns its binding, replacing the views
        // inflated by the earlier setContentView, so every TextView written below is one that is
        // on screen.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_downloads);

        // This helper is used only for the count and is closed straight away; each summary method
        // opens and closes its own DatabaseHelper.
        DatabaseHelper db = new DatabaseHelper(this);
        int nhuertos = db.getHuertosAptosCount();

        db.close();

        TextView val = binding.textHuertosAptos;

        StringBuilder stringBuilder = new StringBuilder();
        // Label and count are simply concatenated, e.g. the label followed by 12 when twelve apt
        // huertos are stored.
        stringBuilder.append(getString(R.string.label_descargas_huertos_aptos) + nhuertos);
        val.setText(stringBuilder.toString());


        val = binding.textPoligonos;
        stringBuilder = new StringBuilder();
        stringBuilder.append(getString(R.string.label_descargas_poligonos) + getPoligonosSummary(this));
        val.setText(stringBuilder.toString());

        val = binding.textPermisos;
        stringBuilder = new StringBuilder();
        stringBuilder.append(getString(R.string.label_descargas_permisos) + getPermisosSummary(this));
        val.setText(stringBuilder.toString());

        val = binding.textSettings;
        // The settings and JLSV summaries build their own leading text, so no label is prefixed
        // here.
        val.setText(getSettingsSummary(this));

        val = binding.textJlsv;
        // getJlsvSummary returns null on AppException, and TextView.setText(null) shows empty
        // text.
        val.setText(DownloadsActivity.getJlsvSummary(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // An AppException raised while handling the item makes this return false, so the event is
        // reported as not consumed.
        try {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                this.finish();
                return true;
            }

            return super.onOptionsItemSelected(item);

        } catch (AppException dberror) {
            return false;
        }

    }

    /**
     * The View argument is the clicked view and is not used; the same pattern holds for every
     * Download... handler below.
     */
    public void DownloadPoligonos(View v) {

        boolean status = NetworkChecker.isNetworkAvailable(this);
        if (status) {
            // The polygon TextView is handed to DownloadTask together with POLIGONOS; the task
            // object is kept only in a local and is not tracked or cancelled by the activity.
            AsyncTask task = new DownloadTask(this, binding.textPoligonos).execute(DownloadType.POLIGONOS);
        } else {
            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.connection_error_msg), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Pairs textPermisos with PERMISOS; swapping the view or the type would send this download to
     * the wrong summary line.
     */
    public void DownloadPermisosDocumentar(View v) {

        boolean status = NetworkChecker.isNetworkAvailable(this);
        if (status) {
            AsyncTask task = new DownloadTask(this, binding.textPermisos).execute(DownloadType.PERMISOS);
        } else {
            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.connection_error_msg), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Pairs textSettings with SETTINGS after the same network check.
     */
    public void DownloadSettings(View v) {

        boolean status = NetworkChecker.isNetworkAvailable(this);
        if (status) {
            AsyncTask task = new DownloadTask(this, binding.textSettings).execute(DownloadType.SETTINGS);
        } else {
            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.connection_error_msg), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Pairs textJlsv with JLSV_ASOCIADAS after the same network check.
     */
    public void DownloadJLSVAsociadas(View v) {
        boolean status = NetworkChecker.isNetworkAvailable(this);
        if (status) {
            AsyncTask task = new DownloadTask(this, binding.textJlsv).execute(DownloadType.JLSV_ASOCIADAS);
        } else {
            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.connection_error_msg), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Pairs textHuertosAptos with HUERTOS_APTOS after the same network check.
     */
    public void DownloadHuertosAptos(View v) {

        boolean status = NetworkChecker.isNetworkAvailable(this);
        if (status) {
            AsyncTask task = new DownloadTask(this, binding.textHuertosAptos).execute(DownloadType.HUERTOS_APTOS);
        } else {
            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.connection_error_msg), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Builds the count of cached files, then separator text from StringDecoder, then the date
     * given by FileCache.getCacheDate. For three cached files the result is "3", then the
     * separator, then that date.
     */
    public static String getPoligonosSummary(Context context) {
        StringBuilder summary = new StringBuilder();
        summary.append(FileCache.listCacheFiles(context).length);
        int key = StringDecoder.randomKey();
        summary.append(StringDecoder.transform(135, key * 2 % key == 0 ? "" : TextUtil.transform("", 122)));
        summary.append(FileCache.getCacheDate(context));
        return summary.toString();
    }

    /**
     * Builds one line per permit record: a place name, then the start date and the end date, each
     * formatted with DateUtils.formatDate, separated by transformed text.
     */
    public static String getPermisosSummary(Context context) {
        DatabaseHelper db = new DatabaseHelper(context);
        String permisosSummary = "";
        List<PermisoFueraPoligono> records = db.getPermisos();
        // Each pass seeds a new StringBuilder with the summary so far and adds one line ending in
        // a newline. With two records the result is two lines; with no records the empty string is
        // returned.
        for (PermisoFueraPoligono record : records) {
            StringBuilder stringBuilder = new StringBuilder();
            int key;
            // A non-zero type is passed as the key for the municipio name lookup. Type 0 instead
            // names the huerta found by the record's reference.
            if (record.getType() != 0) {
                stringBuilder.append(permisosSummary);
                stringBuilder.append(db.getMunicipioName(record.getType()));
                key = TextUtil.randomKey();
                stringBuilder.append(TextUtil.transform(key * 3 % key == 0 ? "" :
                        TextUtil.transform("", 25), 175));
                key = TextUtil.randomKey();
                // The date pattern is whatever TextUtil.transform returns for these arguments.
                stringBuilder.append(DateUtils.formatDate(TextUtil.transform(key * 4 % key == 0 ? "" :
                        StringDecoder.transform(32, ""), 351), record.getStartDate()));
                key = TextUtil.randomKey();
                stringBuilder.append(TextUtil.transform(key * 5 % key != 0 ?
                        TextUtil.transform("", 27) : "", 24));
                key = TextUtil.randomKey();
                stringBuilder.append(DateUtils.formatDate(TextUtil.transform(key * 5 % key != 0 ?
                        StringDecoder.transform(72, "") : "", 3), record.getEndDate()));
            } else {
                stringBuilder.append(permisosSummary);
                stringBuilder.append(db.getHuertaName(record.getReference()));
                key = TextUtil.randomKey();
                stringBuilder.append(TextUtil.transform(key * 3 % key == 0 ? "" :
                        StringDecoder.transform(84, ""), 2009));
                key = TextUtil.randomKey();
                stringBuilder.append(DateUtils.formatDate(TextUtil.transform(key * 5 % key != 0 ?
                        StringDecoder.transform(18, "") : "", 5), record.getStartDate()));
                key = TextUtil.randomKey();
                stringBuilder.append(TextUtil.transform(key * 5 % key != 0 ?
                        StringDecoder.transform(80, "") : "", 2835));
                key = TextUtil.randomKey();
                stringBuilder.append(DateUtils.formatDate(TextUtil.transform(key * 5 % key != 0 ?
                        TextUtil.transform("", 108) : "", 3), record.getEndDate()));
            }
            stringBuilder.append("\n");
            permisosSummary = stringBuilder.toString();
        }

        // Closed only after the loop, because every iteration looks names up through this helper.
        db.close();

        return permisosSummary;

    }

    /**
     * Builds a first line with the evidence-type count, then either two lines for the two
     * Parametros flags or a single fallback label when no parameters are stored.
     */
    public static String getSettingsSummary(Context context) {
        DatabaseHelper db = new DatabaseHelper(context);
        StringBuilder stringBuilder = new StringBuilder();
        Parametros params = db.getParametros();
        int nevidencias = db.getTipoEvidenciaCount();
        stringBuilder.append(context.getString(R.string.label_descargas_tipo_evidencias));
        stringBuilder.append(nevidencias);
        stringBuilder.append("\n");
        // getParametros may return null, which is taken here to mean the settings have not been
        // downloaded.
        if (params != null) {

            int key;
            // The first line after the count reflects isCinchoObligatorio; each branch appends a
            // different transformed text.
            if (params.isCinchoObligatorio()) {
                key = StringDecoder.randomKey();
                stringBuilder.append(StringDecoder.transform(315, key * 4 % key != 0 ? TextUtil.transform("", 13) : ""));
            } else {
                key = StringDecoder.randomKey();
                stringBuilder.append(StringDecoder.transform(5, key * 2 % key != 0 ? StringDecoder.transform(60, "") : ""));
            }
            stringBuilder.append("\n");
            // The second line reflects isOnlyWIFI in the same way, and no newline follows it.
            if (params.isOnlyWIFI()) {
                key = StringDecoder.randomKey();
                stringBuilder.append(StringDecoder.transform(154, key * 2 % key == 0 ? "" : StringDecoder.transform(46, "")));
            } else {
                key = StringDecoder.randomKey();
                stringBuilder.append(StringDecoder.transform(127, key * 4 % key == 0 ? "" : StringDecoder.transform(38, "")));
            }
        } else {
            stringBuilder.append(context.getString(R.string.label_descargas_settings));
        }

        db.close();

        return stringBuilder.toString();
    }

    /**
     * Builds leading text followed by the number of inspector records, or returns null when the
     * database raises AppException.
     */
    public static String getJlsvSummary(Context context) {

        DatabaseHelper db = null;
        List<InspectorJLSVFisica> jslvlist = null;
        try {

            db = new DatabaseHelper(context);
            jslvlist = db.getInspectoresJLSVFisica();
            // Closed as soon as the list is read; the rest of the method uses only the list.
            db.close();
            StringBuilder stringBuilder = new StringBuilder();
            int key = StringDecoder.randomKey();
            stringBuilder.append(StringDecoder.transform(62, key * 4 % key != 0 ?
                    StringDecoder.transform(60, "") : ""));
            // An empty list yields the leading text followed by 0.
            stringBuilder.append(jslvlist.size());
            return stringBuilder.toString();
        } catch (AppException dberror) {
            return null;
        }
    }

}
