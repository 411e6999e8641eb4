/*
 * Wraps one SQLite file through SQLiteOpenHelper. Every table is created with IF NOT EXISTS, so
 * onCreate also serves as a repair step, and onUpgrade only runs it again. Catalog rows arrive
 * from the server and are written with insert-or-replace on their ids. Harvest documents live in
 * recibo and collect related rows in ubicacion, cancelacion and imagen, keyed by idrecibo. Reads
 * go through small helpers that turn NULL columns and empty results into zero, empty text or null,
 * so callers rarely handle a cursor. A document stays pending until markSent stores the SENT
 * status.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.itsystems.projectsicoamovil.Models.PermisoFueraPoligono;
import com.example.itsystems.projectsicoamovil.Models.BicoRecibo;
import com.example.itsystems.projectsicoamovil.Models.RecoEmitidoPrevio;
import com.example.itsystems.projectsicoamovil.Models.Coordinate;
import com.example.itsystems.projectsicoamovil.Models.DocumentaDentroPoligResult;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.Huertas;
import com.example.itsystems.projectsicoamovil.Models.Huerto;
import com.example.itsystems.projectsicoamovil.Models.InspectorJLSVFisica;
import com.example.itsystems.projectsicoamovil.Models.NombreArchivoXMunicipio;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.Models.ReciboAux;
import com.example.itsystems.projectsicoamovil.Models.Releco;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

/**
 * The app's local SQLite database: the catalogs downloaded for the inspector's municipality, and the
 * harvest documents (BICO / receipt rows in {@code recibo}) captured on the device until they are sent.
 * Lists shown in spinners start with an empty entry (nothing chosen).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "sicoa.db";
    /**
     * Raising the version only reruns onCreate through onUpgrade. That adds missing tables but
     * never alters existing ones.
     */
    private static final int DB_VERSION = 1;
    /** Status of a record that has been sent to the server. */
    private static final String SENT = "E";
    /**
     * The pattern used to store and parse every date column here. Parsing uses Locale.US, so
     * digits are read the same way whatever the device locale is.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * These are the tables borrarDatos empties. jlsv is in neither list, and that is how the
     * assigned JLSVs survive a wipe.
     */
    private static final String[] CATALOG_TABLES = {"parametros", "tipo_evidencia", "releco", "inspector",
            "tipo_fruta", "municipio", "huerta", "empaque", "cosechadora", "reco_previo", "documenta", "permiso",
            "archivo"};
    private static final String[] DATA_TABLES = {"recibo", "cancelacion", "ubicacion", "imagen", "actualizacion"};

    /**
     * onCreate runs these statements in order. Because each uses IF NOT EXISTS, running them again
     * on a complete database changes nothing, and an existing table keeps its old columns.
     */
    private static final String[] TABLES = {
            "CREATE TABLE IF NOT EXISTS parametros (cincho_obligatorio INTEGER, qr_separador_campo TEXT,"
                    + " qr_separador_concepto TEXT, nombre_ticket TEXT, letra_bico TEXT, only_wifi INTEGER,"
                    + " permite_cambiar_nombre INTEGER, contenedor_js_seguro INTEGER, tarjeta_fisica INTEGER,"
                    + " tarjeta_digital INTEGER)",
            "CREATE TABLE IF NOT EXISTS tipo_evidencia (id INTEGER PRIMARY KEY, titulo TEXT, descripcion TEXT,"
                    + " obligatorio INTEGER, obligatorio_copias INTEGER, obligatorio_otra_vez INTEGER, isvideo INTEGER,"
                    + " peso_video INTEGER, calidad_video INTEGER, duracion_segundos INTEGER, dentro_poligono INTEGER,"
                    + " obligatorio_georeferencial INTEGER)",
            "CREATE TABLE IF NOT EXISTS releco (id INTEGER PRIMARY KEY, id_impresora INTEGER, orden INTEGER,"
                    + " texto TEXT, fuente TEXT, tamanio INTEGER, angulo INTEGER, negrita INTEGER, cursiva INTEGER,"
                    + " objeto TEXT, x INTEGER, y INTEGER, otra_x INTEGER, otra_y INTEGER, id_usuario_inserto INTEGER,"
                    + " id_usuario_modifico INTEGER)",
            "CREATE TABLE IF NOT EXISTS inspector (id INTEGER PRIMARY KEY, nombre TEXT, id_municipio INTEGER,"
                    + " usuario TEXT, password TEXT, id_tipo_inspector INTEGER)",
            "CREATE TABLE IF NOT EXISTS jlsv (id_inspector INTEGER, id_jlsv INTEGER, nombre TEXT)",
            "CREATE TABLE IF NOT EXISTS tipo_fruta (id INTEGER PRIMARY KEY, descripcion TEXT)",
            "CREATE TABLE IF NOT EXISTS municipio (id INTEGER PRIMARY KEY, municipio TEXT, numero TEXT)",
            "CREATE TABLE IF NOT EXISTS huerta (id INTEGER PRIMARY KEY, nombre TEXT, id_municipio INTEGER,"
                    + " id_predio INTEGER, codigo TEXT, hectareas REAL, poligono TEXT)",
            "CREATE TABLE IF NOT EXISTS empaque (id INTEGER PRIMARY KEY, empaque TEXT, estado TEXT)",
            "CREATE TABLE IF NOT EXISTS cosechadora (id INTEGER PRIMARY KEY, razon_social TEXT, id_estado TEXT)",
            "CREATE TABLE IF NOT EXISTS reco_previo (id INTEGER PRIMARY KEY, name TEXT, group_id INTEGER, code TEXT,"
                    + " value TEXT, description TEXT, notes TEXT, status TEXT)",
            "CREATE TABLE IF NOT EXISTS documenta (id_municipio INTEGER PRIMARY KEY, dentro_poligono INTEGER)",
            "CREATE TABLE IF NOT EXISTS permiso (id INTEGER PRIMARY KEY AUTOINCREMENT, tipo INTEGER,"
                    + " referencia INTEGER, fecha_inicio TEXT, fecha_fin TEXT)",
            "CREATE TABLE IF NOT EXISTS archivo (id_municipio INTEGER, nombre TEXT)",
            "CREATE TABLE IF NOT EXISTS actualizacion (id INTEGER PRIMARY KEY AUTOINCREMENT, fecha TEXT)",
            "CREATE TABLE IF NOT EXISTS recibo (idrecibo INTEGER PRIMARY KEY AUTOINCREMENT, bico TEXT, codigo TEXT,"
                    + " sagarpa TEXT, tipo_bico TEXT, idhuerta INTEGER DEFAULT 0, idmunicipio INTEGER DEFAULT 0,"
                    + " id_empaque INTEGER DEFAULT 0, id_cosechadora INTEGER DEFAULT 0, id_tipofruta INTEGER DEFAULT 0,"
                    + " id_ingeniero INTEGER DEFAULT 0, estadoid INTEGER DEFAULT 0, idpfa INTEGER DEFAULT 0,"
                    + " idtipo INTEGER, contador INTEGER DEFAULT 0, en_proceso INTEGER DEFAULT 0,"
                    + " fechallegada TEXT, horallegada TEXT, gpsllegada TEXT, fechabico TEXT, horabico TEXT,"
                    + " gpsbico TEXT, gps_detalle TEXT, placas TEXT, chofertransporte TEXT, foliocincho TEXT,"
                    + " cajas1 INTEGER DEFAULT 0, cajas2 INTEGER DEFAULT 0, peso1 REAL DEFAULT 0, peso2 REAL DEFAULT 0,"
                    + " pesoaproximado REAL DEFAULT 0, cargabateria INTEGER DEFAULT 0, errorgpsbico INTEGER DEFAULT 0,"
                    + " estado TEXT, codigo_aleatorio TEXT, observacion TEXT, status TEXT)",
            "CREATE TABLE IF NOT EXISTS cancelacion (id INTEGER PRIMARY KEY AUTOINCREMENT, codigo TEXT,"
                    + " id_empaque INTEGER, id_cosechadora INTEGER, id_tipofruta INTEGER, idrecibo INTEGER, nota TEXT,"
                    + " ubicacion TEXT, status TEXT)",
            "CREATE TABLE IF NOT EXISTS ubicacion (id INTEGER PRIMARY KEY AUTOINCREMENT, idregistro INTEGER,"
                    + " gps TEXT, hora TEXT, fecha TEXT, errorgps INTEGER, idrecibo INTEGER, tipo TEXT, codigo TEXT)",
            "CREATE TABLE IF NOT EXISTS imagen (id INTEGER PRIMARY KEY AUTOINCREMENT, idrecibo INTEGER,"
                    + " id_evidencia INTEGER, nombre TEXT)"
    };

    /**
     * The helper only opens the file on the first getReadableDatabase or getWritableDatabase call.
     */
    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : TABLES) {
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    // ===== small query helpers =====

    private static String[] args(Object... values) {
        // Turns each value into text for rawQuery binding. A null argument becomes the string
        // "null", not an SQL NULL.
        String[] result = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = String.valueOf(values[i]);
        }
        return result;
    }

    private Cursor query(String sql, Object... values) {
        // Each call opens or reuses the readable database. The caller must close the cursor, which
        // first and rows always do.
        return getReadableDatabase().rawQuery(sql, args(values));
    }

    /** The cursor's first row as read by row, null when there is none; closes the cursor. */
    private static <T> T first(Cursor c, Function<Cursor, T> row) {
        try {
            // Only the first row is read and an empty result gives null. The cursor is closed even
            // when the row function throws.
            return c.moveToFirst() ? row.apply(c) : null;
        } finally {
            c.close();
        }
    }

    /** The cursor's rows, each as read by row; closes the cursor. */
    private static <T> List<T> rows(Cursor c, Function<Cursor, T> row) {
        List<T> result = new ArrayList<>();
        try {
            // Starting before the first row, moveToNext visits every row; with no rows the list
            // comes back empty.
            while (c.moveToNext()) {
                result.add(row.apply(c));
            }
        } finally {
            c.close();
        }
        return result;
    }

    private String text(String sql, Object... values) {
        // A NULL in the first column and a missing row both give null.
        return first(query(sql, values), c -> c.isNull(0) ? null : c.getString(0));
    }

    private int number(String sql, Object... values) {
        // A missing row, a NULL value and a real 0 all become 0 and cannot be told apart. For
        // example, MAX over an empty table gives 0.
        Integer number = first(query(sql, values), c -> c.isNull(0) ? null : c.getInt(0));
        return number == null ? 0 : number;
    }

    private List<String> texts(String sql, Object... values) {
        // No null conversion happens here: a NULL column is added to the list as null.
        return rows(query(sql, values), c -> c.getString(0));
    }

    /** Names for a spinner: an empty first entry (nothing chosen), then the rows. */
    private List<String> choices(String sql, Object... values) {
        List<String> result = new ArrayList<>();
        // The blank first entry moves every catalog name down one position, so spinner position 0
        // means nothing is chosen.
        result.add("");
        result.addAll(texts(sql, values));
        return result;
    }

    private int count(String table) {
        // The table name is joined into the SQL text; only the constant names from this class are
        // passed.
        return number("SELECT COUNT(*) FROM " + table);
    }

    private static void put(ContentValues values, String key, Boolean value) {
        // Stores three states in an INTEGER column: NULL for unknown, 1 for true and 0 for false.
        // bool reads them back the same way.
        if (value == null) {
            values.putNull(key);
        } else {
            values.put(key, value ? 1 : 0);
        }
    }

    private static Boolean bool(Cursor c, String column) {
        int i = c.getColumnIndexOrThrow(column);
        // Any non-zero value reads as true, and NULL stays null instead of becoming false.
        return c.isNull(i) ? null : c.getInt(i) != 0;
    }

    private static Integer integer(Cursor c, String column) {
        int i = c.getColumnIndexOrThrow(column);
        return c.isNull(i) ? null : c.getInt(i);
    }

    private static String string(Cursor c, String column) {
        // Throws IllegalArgumentException when the column is absent, as the other column readers
        // here do through getColumnIndexOrThrow.
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    private static Double real(Cursor c, String column) {
        int i = c.getColumnIndexOrThrow(column);
        return c.isNull(i) ? null : c.getDouble(i);
    }

    private void replace(String table, ContentValues values) {
        // On a conflict, SQLite deletes the row with the same key and inserts the new one, so
        // repeating a catalog download creates no duplicates.
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private int updateRecibo(int idRecibo, ContentValues values) {
        // Returns the number of rows changed, which is 0 when no document has that id.
        return getWritableDatabase().update("recibo", values, "idrecibo = ?", args(idRecibo));
    }

    // ===== catalog refresh =====

    /** Creates any table that is missing. */
    public void verificarTablas() {
        // Getting the writable database may itself run onCreate on first use, so the statements
        // can run twice; IF NOT EXISTS allows that.
        onCreate(getWritableDatabase());
    }

    /** True when a harvest document has not been sent yet. */
    public boolean hayPendientes() {
        // status IS NULL is tested separately because, with a NULL status, status <> 'E' is
        // unknown rather than true, and new documents would otherwise be left out.
        return number("SELECT COUNT(*) FROM recibo WHERE status IS NULL OR status <> ?", SENT) > 0;
    }

    /** Ids of the harvest documents not sent yet, oldest first. */
    public List<Integer> getRecibosPendientes() {
        List<Integer> ids = new ArrayList<>();
        // Ids are read as text and parsed into Integers. Ordering by the autoincrement id gives
        // creation order.
        for (String id : texts("SELECT idrecibo FROM recibo WHERE status IS NULL OR status <> ? ORDER BY idrecibo",
                SENT)) {
            ids.add(Integer.valueOf(id));
        }
        return ids;
    }

    /** Wipes the catalogs and the captured data (the JLSVs assigned at login stay). */
    public void borrarDatos() {
        SQLiteDatabase db = getWritableDatabase();
        // All tables are emptied in one transaction. If any delete throws, endTransaction runs
        // without setTransactionSuccessful and every table is rolled back.
        db.beginTransaction();
        try {
            for (String table : CATALOG_TABLES) {
                db.delete(table, null, null);
            }
            for (String table : DATA_TABLES) {
                db.delete(table, null, null);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Names of the municipality files (orchard polygons, orthophotos) that must be in the local cache. */
    public List<String> getImagenes() {
        return texts("SELECT nombre FROM archivo ORDER BY nombre");
    }

    /**
     * Stores whether the municipality documents harvests only inside the orchard polygon, and replaces the
     * permits to document outside it.
     */
    public void saveDocumenta(DocumentaDentroPoligResult result) {
        // documenta keeps one row per municipality, replaced on each call. permiso is emptied and
        // rebuilt, so permits missing from the result are dropped.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id_municipio", result.getIdMunicipio());
        values.put("dentro_poligono", result.isDocumentaDentroPoligono() ? 1 : 0);
        db.insertWithOnConflict("documenta", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.delete("permiso", null, null);
        if (result.getSolicitudes() != null) {
            // Permit dates are stored as yyyy-MM-dd text. That lets date() in this class read them
            // back and lets ORDER BY fecha_fin sort them in time order.
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
            for (PermisoFueraPoligono permiso : result.getSolicitudes()) {
                ContentValues row = new ContentValues();
                row.put("tipo", permiso.getType());
                row.put("referencia", permiso.getReference());
                row.put("fecha_inicio",
                        permiso.getFechaInicio() == null ? null : format.format(permiso.getFechaInicio()));
                row.put("fecha_fin", permiso.getFechaFin() == null ? null : format.format(permiso.getFechaFin()));
                db.insert("permiso", null, row);
            }
        }
    }

    /** Replaces the list of files kept for the municipality. */
    public void saveArchivos(List<NombreArchivoXMunicipio> archivos) {
        SQLiteDatabase db = getWritableDatabase();
        // Deleting first makes the stored list exactly the given one; an empty list leaves no
        // files.
        db.delete("archivo", null, null);
        for (NombreArchivoXMunicipio archivo : archivos) {
            ContentValues values = new ContentValues();
            values.put("id_municipio", archivo.getIdMunicipio());
            values.put("nombre", archivo.getNombreArchivo());
            db.insert("archivo", null, values);
        }
    }

    public void insertParametros(Boolean cinchoObligatorio, String qrSeparadorEntreNombreCampoYValor,
                                 String qrSeparadorEntreCadaConcepto, String nombreTicket, String letraBico,
                                 Boolean onlyWifi, Boolean permiteCambiarNombreTecnico,
                                 Boolean contenedorJSConSeguridad,
                                 Boolean tarjetaFisicaActiva, Boolean tarjetaDigitalActiva) {
        // Boolean flags go through put, so a null flag stays NULL instead of becoming false.
        ContentValues values = new ContentValues();
        put(values, "cincho_obligatorio", cinchoObligatorio);
        values.put("qr_separador_campo", qrSeparadorEntreNombreCampoYValor);
        values.put("qr_separador_concepto", qrSeparadorEntreCadaConcepto);
        values.put("nombre_ticket", nombreTicket);
        values.put("letra_bico", letraBico);
        put(values, "only_wifi", onlyWifi);
        put(values, "permite_cambiar_nombre", permiteCambiarNombreTecnico);
        put(values, "contenedor_js_seguro", contenedorJSConSeguridad);
        put(values, "tarjeta_fisica", tarjetaFisicaActiva);
        put(values, "tarjeta_digital", tarjetaDigitalActiva);
        SQLiteDatabase db = getWritableDatabase();
        // Deleting and then inserting keeps parametros at a single row, the one getParametros
        // reads.
        db.delete("parametros", null, null);
        db.insert("parametros", null, values);
    }

    public void insertEvidencia(int id, String titulo, String descripcion, Boolean obligatorio,
                                Boolean obligatorioCopias, Boolean isObligatorioOtraVez, Boolean isvideo, int pesoVideo,
                                int calidadVideo, int duracionSegundos, Boolean dentroPoligono,
                                Boolean obligatorioGeoreferencial) {
        ContentValues values = new ContentValues();
        // The row is keyed on id, so downloading an evidence type again replaces its settings
        // instead of adding a second row.
        values.put("id", id);
        values.put("titulo", titulo);
        values.put("descripcion", descripcion);
        put(values, "obligatorio", obligatorio);
        put(values, "obligatorio_copias", obligatorioCopias);
        put(values, "obligatorio_otra_vez", isObligatorioOtraVez);
        put(values, "isvideo", isvideo);
        values.put("peso_video", pesoVideo);
        values.put("calidad_video", calidadVideo);
        values.put("duracion_segundos", duracionSegundos);
        put(values, "dentro_poligono", dentroPoligono);
        put(values, "obligatorio_georeferencial", obligatorioGeoreferencial);
        replace("tipo_evidencia", values);
    }

    public void insertReleco(int idRptRELECODetalle, int idCatImpresoras, int orden, String texto, String fuente,
                             int tamanio, int angulo, boolean negrita, boolean cursiva, String catObjetoRpt, int x,
                             int y, int otraX, int otraY, int idUsuarioInserto, Integer idUsuarioModifico) {
        ContentValues values = new ContentValues();
        values.put("id", idRptRELECODetalle);
        values.put("id_impresora", idCatImpresoras);
        values.put("orden", orden);
        values.put("texto", texto);
        values.put("fuente", fuente);
        values.put("tamanio", tamanio);
        values.put("angulo", angulo);
        // These are plain booleans stored as 1 or 0. The modifier id may be null and is then
        // stored as NULL.
        values.put("negrita", negrita ? 1 : 0);
        values.put("cursiva", cursiva ? 1 : 0);
        values.put("objeto", catObjetoRpt);
        values.put("x", x);
        values.put("y", y);
        values.put("otra_x", otraX);
        values.put("otra_y", otraY);
        values.put("id_usuario_inserto", idUsuarioInserto);
        values.put("id_usuario_modifico", idUsuarioModifico);
        replace("releco", values);
    }

    public void insertInspector(int idInspector, String nombre, int idMunicipio, String usuario, String password,
                                Integer idTipoInspector) {
        ContentValues values = new ContentValues();
        values.put("id", idInspector);
        values.put("nombre", nombre);
        values.put("id_municipio", idMunicipio);
        values.put("usuario", usuario);
        values.put("password", password);
        values.put("id_tipo_inspector", idTipoInspector);
        replace("inspector", values);
    }

    public void insertTipoFruta(Integer id, String descripcion) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("descripcion", descripcion);
        replace("tipo_fruta", values);
    }

    public void insertMunicipio(int id, String municipio, String numero) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("municipio", municipio);
        values.put("numero", numero);
        replace("municipio", values);
    }

    /** Stores the orchards; the polygon is kept as "lat lon" points separated by ';'. */
    public void insertHuertas(List<Huertas> huertas) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (Huertas huerta : huertas) {
                // Example: points (19.4, -101.2) and (19.5, -101.3) become "19.4 -101.2;19.5
                // -101.3". An orchard without a polygon stores an empty string, not NULL.
                StringBuilder poligono = new StringBuilder();
                if (huerta.GetPoligono() != null) {
                    for (Coordinate point : huerta.GetPoligono()) {
                        // A separator goes before every point except the first, so the text never
                        // ends with ';'.
                        if (poligono.length() > 0) {
                            poligono.append(';');
                        }
                        poligono.append(point.getLatitude()).append(' ').append(point.getLongitude());
                    }
                }
                ContentValues values = new ContentValues();
                values.put("id", huerta.GetIdHuerta());
                values.put("nombre", huerta.GetNombre());
                values.put("id_municipio", huerta.GetIdMunicipio());
                values.put("id_predio", huerta.GetIdPredio());
                values.put("codigo", huerta.GetCodigo());
                values.put("hectareas", huerta.GetHectareas());
                values.put("poligono", poligono.toString());
                // Each orchard replaces any stored orchard with the same id, and the transaction
                // commits the whole batch together or not at all.
                db.insertWithOnConflict("huerta", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void insertEmpaque(int id, String empaque, String estado) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("empaque", empaque);
        values.put("estado", estado);
        replace("empaque", values);
    }

    public void insertCosechadora(int id, String razonSocial, String idEstado) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("razon_social", razonSocial);
        values.put("id_estado", idEstado);
        replace("cosechadora", values);
    }

    /** A receipt issued before for a harvest document ("recos emitidos previos"). */
    public void insertRecoEmitido(int id, String name, int groupId, String code, String value, String description,
                                 String notes, String status) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", name);
        values.put("group_id", groupId);
        values.put("code", code);
        values.put("value", value);
        values.put("description", description);
        values.put("notes", notes);
        values.put("status", status);
        replace("reco_previo", values);
    }

    // Local counts compared with the server's CatalogoCount, in the order of clas_actualizar.verificarConteos.

    public int getInspectoresCount() {
        return count("inspector");
    }

    /** Number of catalog orchards stored; 0 means the catalogs were never downloaded. */
    public int getHuertosAptosCount() {
        return count("huerta");
    }

    public int getTiposFrutaCount() {
        return count("tipo_fruta");
    }

    public int getEmpaquesCount() {
        return count("empaque");
    }

    public int getCosechadorasCount() {
        return count("cosechadora");
    }

    public int getMunicipiosCount() {
        return count("municipio");
    }

    public int getArchivosCount() {
        return count("archivo");
    }

    public int getTipoEvidenciaCount() {
        return count("tipo_evidencia");
    }

    public int getParametrosCount() {
        return count("parametros");
    }

    /** Permits to document outside the polygon. */
    public int getPermisosCount() {
        return count("permiso");
    }

    /** Municipalities that document outside the polygon. */
    public int getMunicipiosDFPCount() {
        // dentro_poligono = 0 marks a municipality allowed to document outside the polygon, as
        // saveDocumenta writes it.
        return number("SELECT COUNT(*) FROM documenta WHERE dentro_poligono = ?", 0);
    }

    /** Orchards with a permit of their own. */
    public int getHuertasDFPCount() {
        // tipo 0 marks a permit for a single orchard, whose referencia holds the orchard id.
        // DISTINCT counts an orchard with several permits only once.
        return number("SELECT COUNT(DISTINCT referencia) FROM permiso WHERE tipo = ?", 0);
    }

    public int getRelecoCount() {
        return count("releco");
    }

    /** Records a successful catalog update; its date is the earliest date the device clock may show. */
    public void setUpdateDate(String dmy) {
        ContentValues values = new ContentValues();
        values.put("fecha", dmy);
        // Each update adds a row instead of replacing one, so the latest update is the row with
        // the highest id.
        getWritableDatabase().insert("actualizacion", null, values);
    }

    /** Id of the last catalog update, 0 when the catalogs were never updated. */
    public Integer getActualizacionId() {
        // MAX over an empty table is NULL, and number turns that into 0.
        return number("SELECT MAX(id) FROM actualizacion");
    }

    /** Date of the last catalog update ("" when none): the device clock may not be set before it. */
    public String getDateText() {
        // The latest row by id is used, whatever order its stored dates would sort in.
        String fecha = text("SELECT fecha FROM actualizacion ORDER BY id DESC LIMIT 1");
        return fecha == null ? "" : fecha;
    }

    // ===== JLSVs assigned to the inspector =====

    private List<InspectorJLSVFisica> jlsvs() {
        // Rows come in name order. The constructor receives the inspector id, the JLSV id and the
        // name, in that order.
        return rows(query("SELECT id_inspector, id_jlsv, nombre FROM jlsv ORDER BY nombre"),
                c -> new InspectorJLSVFisica(c.getInt(0), c.getInt(1), c.getString(2)));
    }

    /** The stored JLSVs, null when there are none. */
    public List<InspectorJLSVFisica> getJlsvFisicas() {
        List<InspectorJLSVFisica> result = jlsvs();
        // This method returns null instead of an empty list when nothing is stored, while
        // getInspectoresJLSVFisica returns the empty list.
        return result.isEmpty() ? null : result;
    }

    public List<InspectorJLSVFisica> getInspectoresJLSVFisica() {
        return jlsvs();
    }

    public void clearInspectors() {
        // Only the jlsv table is emptied; inspector rows stay.
        getWritableDatabase().delete("jlsv", null, null);
    }

    public void insertJlsvFisica(int idInspector, int idJLSVFisica, String nombreJLSVFisica) {
        ContentValues values = new ContentValues();
        values.put("id_inspector", idInspector);
        values.put("id_jlsv", idJLSVFisica);
        values.put("nombre", nombreJLSVFisica);
        // This is a plain insert with no key, so calling it twice for the same pair stores two
        // rows. clearInspectors is what empties the table.
        getWritableDatabase().insert("jlsv", null, values);
    }

    public List<String> getNombresJlsv() {
        // Names come in alphabetical order after the blank entry; getCodigoJlsv maps a chosen name
        // back to its id.
        return choices("SELECT nombre FROM jlsv ORDER BY nombre");
    }

    public Integer getCodigoJlsv(String nombre) {
        // Returns 0 when the name is not stored, which includes the blank first spinner entry.
        // With duplicate names, the first row read is used.
        return number("SELECT id_jlsv FROM jlsv WHERE nombre = ?", nombre);
    }

    // ===== settings =====

    /** The settings row, null before the first catalog download. */
    public Parametros getParametros() {
        return first(query("SELECT * FROM parametros LIMIT 1"), c -> {
            // contenedor_js_seguro is the only flag turned into a plain true or false, with NULL
            // meaning false; the other flags stay nullable.
            Boolean contenedor = bool(c, "contenedor_js_seguro");
            return new Parametros(bool(c, "cincho_obligatorio"), string(c, "qr_separador_campo"),
                    string(c, "qr_separador_concepto"), string(c, "nombre_ticket"), string(c, "letra_bico"),
                    bool(c, "only_wifi"), bool(c, "permite_cambiar_nombre"), contenedor != null && contenedor,
                    bool(c, "tarjeta_fisica"), bool(c, "tarjeta_digital"));
        });
    }

    // ===== catalog names and ids =====

    private int idByName(String table, String nameColumn, String name) {
        // The table and column names are joined into the SQL text and are the constants this class
        // passes. The name is bound as a parameter, and a name that is not found gives 0.
        return number("SELECT id FROM " + table + " WHERE " + nameColumn + " = ?", name);
    }

    private String nameById(String table, String nameColumn, Integer id) {
        // Returns null when no row has the id. A null id becomes the bound text "null", which
        // matches no integer id, so it also gives null.
        return text("SELECT " + nameColumn + " FROM " + table + " WHERE id = ?", id);
    }

    public String getHuertaName(Integer idHuerta) {
        return nameById("huerta", "nombre", idHuerta);
    }

    public String getMunicipioName(Integer idMunicipio) {
        return nameById("municipio", "municipio", idMunicipio);
    }

    /** The municipality's key (its number), which names its cached files. */
    public String getMunicipioKey(Integer idMunicipio) {
        return nameById("municipio", "numero", idMunicipio);
    }

    public String getEmpaqueName(Integer idEmpaque) {
        return nameById("empaque", "empaque", idEmpaque);
    }

    public String getCosechadoraName(Integer idCosechadora) {
        return nameById("cosechadora", "razon_social", idCosechadora);
    }

    public String getFrutaName(Integer idTipoFruta) {
        return nameById("tipo_fruta", "descripcion", idTipoFruta);
    }

    /** Name of the PFA (the inspector who issues the document). */
    public String getPfaName(Integer idPfa) {
        return nameById("inspector", "nombre", idPfa);
    }

    public List<String> getPfaLabels() {
        return choices("SELECT nombre FROM inspector ORDER BY nombre");
    }

    public int getPfaId(String label) {
        // Maps a spinner label back to the inspector id; the blank entry and unknown names give 0.
        return idByName("inspector", "nombre", label);
    }

    /** Packers that may receive the orchard's fruit (every packer of the catalog; it links none to orchards). */
    public List<String> getEmpaqueNames(String huerto) {
        return choices("SELECT empaque FROM empaque ORDER BY empaque");
    }

    /** Harvesters that may cut the orchard (every harvester of the catalog; it links none to orchards). */
    public List<String> getCosechadoraNames(String huerto) {
        return choices("SELECT razon_social FROM cosechadora ORDER BY razon_social");
    }

    /** Fruit types, in id order (a spinner position is the type's place in the catalog). */
    public List<String> getTipoFrutaNames() {
        return choices("SELECT descripcion FROM tipo_fruta ORDER BY id");
    }

    public int lookupEmpaque(String empaque) {
        return idByName("empaque", "empaque", empaque);
    }

    public int lookupCosechadora(String cosechadora) {
        return idByName("cosechadora", "razon_social", cosechadora);
    }

    public int lookupTipoFruta(String tipoFruta) {
        return idByName("tipo_fruta", "descripcion", tipoFruta);
    }

    // ===== orchards =====

    private DbRecord huerta(String where, Object value) {
        // When no orchard matches, the record keeps its defaults, so callers test the id against 0
        // instead of testing the record for null.
        DbRecord record = new DbRecord();
        // where is a column name supplied by this class; only the value is bound.
        Cursor c = getReadableDatabase().rawQuery("SELECT * FROM huerta WHERE " + where + " = ?", args(value));
        try {
            if (c.moveToFirst()) {
                record.id = integer(c, "id");
                record.idPredio = integer(c, "id_predio");
                record.idMunicipio = integer(c, "id_municipio");
                record.nombre = string(c, "nombre");
                record.codigo = string(c, "codigo");
                record.hectareas = real(c, "hectareas");
            }
        } finally {
            c.close();
        }
        return record;
    }

    /** Approximate weight of all loads documented for the orchard. */
    private double acumulado(Integer idHuerta) {
        // Unlike SUM, TOTAL returns 0.0 instead of NULL when no document matches, so an orchard
        // with no loads gives 0.0.
        Double total = first(query("SELECT TOTAL(pesoaproximado) FROM recibo WHERE idhuerta = ?", idHuerta),
                c -> c.getDouble(0));
        return total == null ? 0.0 : total;
    }

    /** The orchard with this 14-character code; id 0 when it is not in the catalog. */
    public DbRecord getHuerto(String codigo) {
        // The code must match the stored code exactly; its length is not checked here.
        return huerta("codigo", codigo);
    }

    /** The orchard of the given id. */
    public DbRecord getHuertaById(Integer idHuerta) {
        return huerta("id", idHuerta);
    }

    /** The orchard that the card's code names; relation id 0 when there is none. */
    public DbRecord getRelacion(String tarjeta) {
        DbRecord record = huerta("codigo", tarjeta);
        // relacionId copies the orchard id, so it is 0 exactly when the code matches no orchard.
        record.relacionId = record.id;
        return record;
    }

    /**
     * The orchard of the card: coupon id (null when the card names no orchard), name, code, the weight
     * documented so far and its municipality as the document type.
     */
    public DbRecord getRelacionTarjeta(String tarjeta, String numero) {
        DbRecord record = huerta("codigo", tarjeta);
        // The coupon fields are filled only for a known orchard; otherwise they stay null and
        // tipoRegistro stays 0.
        if (record.id != 0) {
            // Example: card "ABC" with number "12" gives coupon id "ABC12". The orchard's name,
            // code and municipality are reused as the last coupon, the start date and the record
            // type.
            record.cuponId = tarjeta + numero;
            record.ultimoCupon = record.nombre;
            record.fechaInicio = record.codigo;
            record.cantidad = acumulado(record.id);
            record.tipoRegistro = record.idMunicipio;
        }
        return record;
    }

    /** Name of the orchard of the given property. */
    public String getNombreHuerto(Integer idPredio) {
        // If several orchards share the property, the first row read is returned; if none matches,
        // the result is null.
        return text("SELECT nombre FROM huerta WHERE id_predio = ?", idPredio);
    }

    /** Locality (municipality) of the given property. */
    public String getLocalidad(Integer idPredio) {
        // This is an inner join, so an orchard whose municipality is missing from the catalog
        // gives null.
        return text("SELECT m.municipio FROM huerta h JOIN municipio m ON m.id = h.id_municipio"
                + " WHERE h.id_predio = ?", idPredio);
    }

    // ===== permits to document outside the polygon (PermisoFueraPoligono) =====

    private static Date date(String text) {
        if (text == null) {
            return null;
        }
        try {
            // A new formatter is made on each call. The text is parsed as yyyy-MM-dd, and text
            // that cannot be parsed gives null instead of an exception.
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static PermisoFueraPoligono permiso(Cursor c) {
        // The tipo and referencia columns are read below as plain ints, so NULL becomes 0.
        Date inicio = date(string(c, "fecha_inicio"));
        Date fin = date(string(c, "fecha_fin"));
        // Today at midnight is compared with the stored dates, which also parse to midnight, so a
        // permit is current from its start day through its end day, both included.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Date now = today.getTime();
        // A permit that lacks either date is never current.
        boolean vigente = inicio != null && fin != null && !now.before(inicio) && !now.after(fin);
        return new PermisoFueraPoligono(c.getInt(c.getColumnIndexOrThrow("tipo")),
                c.getInt(c.getColumnIndexOrThrow("referencia")), inicio, fin, vigente);
    }

    /** The latest permit of the orchard or of its municipality, null when there is none. */
    private PermisoFueraPoligono permisoDe(Integer idMunicipio, Integer idHuerta) {
        // Orchard permits (tipo 0) match on referencia and municipality permits match on tipo
        // itself. The orchard id fills the first placeholder and the municipality id the second.
        // Of all matches, the one that ends last is returned, and the yyyy-MM-dd text makes that
        // sort follow time order.
        return first(query("SELECT * FROM permiso WHERE (tipo = 0 AND referencia = ?)"
                + " OR (tipo <> 0 AND tipo = ?) ORDER BY fecha_fin DESC LIMIT 1", idHuerta, idMunicipio),
                DatabaseHelper::permiso);
    }

    public List<PermisoFueraPoligono> getPermisos() {
        // Each permit's current flag is computed against today when it is read; the flag is not
        // stored.
        return rows(query("SELECT * FROM permiso ORDER BY id"), DatabaseHelper::permiso);
    }

    /** The last permit for the document type (the municipality) and the related orchard, null when there is none. */
    public PermisoFueraPoligono getUltimoRegistro(int idMunicipio, int idHuerta) {
        return permisoDe(idMunicipio, idHuerta);
    }

    public PermisoFueraPoligono getPermiso(int idPredio, Integer idHuerto) {
        // The municipality is looked up from the orchard; an unknown orchard gives municipality 0.
        return permisoDe(huerta("id", idHuerto).idMunicipio, idHuerto);
    }

    // ===== previously issued receipts =====

    public List<RecoEmitidoPrevio> getRecosEmitidos(int bicoNumber) {
        // code is cast to INTEGER, so text such as "007" matches the number 7.
        return rows(query("SELECT * FROM reco_previo WHERE CAST(code AS INTEGER) = ?", bicoNumber),
                c -> new RecoEmitidoPrevio(c.getInt(c.getColumnIndexOrThrow("id")), string(c, "name"),
                        c.getInt(c.getColumnIndexOrThrow("group_id")), string(c, "code"), string(c, "value"),
                        string(c, "description"), string(c, "notes"), string(c, "status")));
    }

    // ===== harvest documents (recibo) =====

    /**
     * A new harvest document, registered at the orchard with the arrival point, date and time. The orchard
     * and its municipality come from the card's code.
     */
    public void saveRecord(String bico, String tarjeta, Integer contador, Integer tipoBico, Integer estadoId,
                           String gps, String hora, Integer idHuerta, Integer idInspector, String estado, String fecha,
                           int idPfa, String placas, String chofer, String codigo, String folioCincho,
                           String fechaBico, String horaBico, String gpsBico, int enProceso) {
        ContentValues values = new ContentValues();
        values.put("bico", bico);
        values.put("sagarpa", tarjeta);
        values.put("contador", contador);
        // The type is stored as text, and a null type stays NULL.
        values.put("tipo_bico", tipoBico == null ? null : tipoBico.toString());
        values.put("estadoid", estadoId);
        values.put("gpsllegada", gps);
        values.put("horallegada", hora);
        values.put("idhuerta", idHuerta);
        // The municipality comes from the orchard catalog and is 0 when the orchard is unknown.
        // status stays NULL, so the new document counts as pending.
        values.put("idmunicipio", huerta("id", idHuerta).idMunicipio);
        values.put("id_ingeniero", idInspector);
        values.put("estado", estado);
        values.put("fechallegada", fecha);
        values.put("idpfa", idPfa);
        values.put("placas", placas);
        values.put("chofertransporte", chofer);
        values.put("codigo", codigo);
        values.put("foliocincho", folioCincho);
        values.put("fechabico", fechaBico);
        values.put("horabico", horaBico);
        values.put("gpsbico", gpsBico);
        values.put("en_proceso", enProceso);
        // The new id is not returned here. lastInsertId gives the highest idrecibo, which is this
        // row as long as no insert happens in between.
        getWritableDatabase().insert("recibo", null, values);
    }

    /** Id of the last harvest document stored. */
    public int lastInsertId() {
        // Returns 0 when no document has been stored yet.
        return number("SELECT MAX(idrecibo) FROM recibo");
    }

    /**
     * A GPS point taken for a harvest document (RequestCallback), or the arrival point at the orchard of a
     * document that is cancelled there (clas_info).
     */
    public void saveLocation(Integer idRegistro, String gps, String hora, String fecha, int errorGps,
                             Integer idRecibo, String tipo, String codigo) {
        ContentValues values = new ContentValues();
        values.put("idregistro", idRegistro);
        values.put("gps", gps);
        values.put("hora", hora);
        values.put("fecha", fecha);
        values.put("errorgps", errorGps);
        values.put("idrecibo", idRecibo);
        values.put("tipo", tipo);
        values.put("codigo", codigo);
        // A plain insert, so every point is kept as its own row.
        getWritableDatabase().insert("ubicacion", null, values);
    }

    /** A cancellation with its reasons (packer, harvester, fruit type) for a harvest document. */
    public void insertRegistro(String codigo, int idEmpaque, int idCosechadora, int idTipoFruta, int idRecibo,
                               String nota, String ubicacion) {
        ContentValues values = new ContentValues();
        values.put("codigo", codigo);
        values.put("id_empaque", idEmpaque);
        values.put("id_cosechadora", idCosechadora);
        values.put("id_tipofruta", idTipoFruta);
        values.put("idrecibo", idRecibo);
        values.put("nota", nota);
        values.put("ubicacion", ubicacion);
        getWritableDatabase().insert("cancelacion", null, values);
    }

    public void updateRandomCode(Integer idRecibo, String code) {
        ContentValues values = new ContentValues();
        values.put("codigo_aleatorio", code);
        updateRecibo(idRecibo, values);
    }

    /** State (request type) of the harvest document, null when there is none. */
    public String getEstado(Integer idRecibo) {
        // Returns null both when the document is missing and when its state is NULL.
        return text("SELECT estado FROM recibo WHERE idrecibo = ?", idRecibo);
    }

    /** Leaves the harvest document in progress with the given state. */
    public void setEstado(String estado, Integer idRecibo) {
        ContentValues values = new ContentValues();
        values.put("estado", estado);
        // Only the state column changes; an unknown id changes nothing.
        updateRecibo(idRecibo, values);
    }

    /** State of the last document with this code, "" when the code was never used. */
    public String getBicoStatus(String bico) {
        // When the code was stored more than once, the newest document with that code decides the
        // result.
        String estado = text("SELECT estado FROM recibo WHERE bico = ? ORDER BY idrecibo DESC LIMIT 1", bico);
        return estado == null ? "" : estado;
    }

    /** The code when a document already uses it, else "". */
    public String findBico(String bico) {
        String found = text("SELECT bico FROM recibo WHERE bico = ? LIMIT 1", bico);
        return found == null ? "" : found;
    }

    /** Id of the last document with this code (full or as typed), 0 when there is none. */
    public int getEstadoFoco(String bico) {
        // The code is matched in either column, so a document is also found through the code
        // updateBico stores in codigo. MAX picks the newest match.
        return number("SELECT MAX(idrecibo) FROM recibo WHERE bico = ? OR codigo = ?", bico, bico);
    }

    /** The attempt to reopen: the document itself when it exists, else 0. */
    public Integer getIntentoId(int idRecibo) {
        return number("SELECT idrecibo FROM recibo WHERE idrecibo = ?", idRecibo);
    }

    /** The document's orchard name and code, the weight documented there, and the inspector record id. */
    public Record findByIntento(Integer idRecibo) {
        Record record = new Record();
        // The LEFT JOIN keeps the document when its orchard is not in the catalog; the name is
        // then null.
        Cursor c = getReadableDatabase().rawQuery("SELECT r.idhuerta, r.sagarpa, r.estadoid, h.nombre FROM recibo r"
                + " LEFT JOIN huerta h ON h.id = r.idhuerta WHERE r.idrecibo = ?", args(idRecibo));
        try {
            if (c.moveToFirst()) {
                record.primaryText = c.getString(3);
                record.secondaryText = c.getString(1);
                // The weight covers every document of the orchard, this one included.
                record.value = acumulado(c.getInt(0));
                record.estadoId = c.getInt(2);
            }
        } finally {
            c.close();
        }
        return record;
    }

    /** Corrects the document's code; true when the document was found. */
    public boolean updateBico(Integer idRecibo, String bicoOriginal, String bicoCurrent) {
        ContentValues values = new ContentValues();
        // The first value goes to bico and the second to codigo. An update count of 0 means no row
        // had the id.
        values.put("bico", bicoOriginal);
        values.put("codigo", bicoCurrent);
        return updateRecibo(idRecibo, values) > 0;
    }

    /** The load captured for the document (placas, packer, harvester, fruit type, driver, municipality). */
    public void updateCarga(String placas, Integer idEmpaque, Integer idCorte, Integer idTipoFruta, Integer idRecibo,
                            String chofer, Integer idMunicipio) {
        ContentValues values = new ContentValues();
        values.put("placas", placas);
        values.put("id_empaque", idEmpaque);
        values.put("id_cosechadora", idCorte);
        values.put("id_tipofruta", idTipoFruta);
        values.put("chofertransporte", chofer);
        values.put("idmunicipio", idMunicipio);
        updateRecibo(idRecibo, values);
    }

    /** The ticket type chosen for the document (its spinner position). */
    public void saveTicket(int ticket, Integer idRecibo) {
        ContentValues values = new ContentValues();
        // The spinner position is stored as it is, so getTicket returns 0 both for position 0 and
        // for a document with no ticket set.
        values.put("idtipo", ticket);
        updateRecibo(idRecibo, values);
    }

    public Integer getTicket(Integer idRecibo) {
        return number("SELECT idtipo FROM recibo WHERE idrecibo = ?", idRecibo);
    }

    private boolean cargaCapturada(Integer idRecibo, String extra) {
        // Counts the document only when the packer, harvester and fruit type are non-zero and the
        // plates are neither NULL nor empty. The extra text is appended as further AND conditions.
        return number("SELECT COUNT(*) FROM recibo WHERE idrecibo = ? AND id_empaque > 0 AND id_cosechadora > 0"
                + " AND id_tipofruta > 0 AND placas IS NOT NULL AND placas <> ''" + extra, idRecibo) > 0;
    }

    /** A ticket-type document may be printed once its load and its ticket type are captured. */
    public Boolean canPrintTicket(Integer idRecibo) {
        // idtipo must be set; a stored position of 0 still counts as chosen.
        return cargaCapturada(idRecibo, " AND idtipo IS NOT NULL");
    }

    /** A document may be printed or finished once its load is captured. */
    public Boolean canPrint(Integer idRecibo) {
        // The same test as canPrintTicket, without the ticket-type condition.
        return cargaCapturada(idRecibo, "");
    }

    /** GPS point where the document is issued. */
    public void saveGpsBico(String coordinates, Integer idRecibo) {
        ContentValues values = new ContentValues();
        values.put("gpsbico", coordinates);
        updateRecibo(idRecibo, values);
    }

    /** Date and time of issue, taken from the GPS when the device clock is off. */
    public void updateFechaHora(int idRecibo, String fecha, String hora) {
        ContentValues values = new ContentValues();
        values.put("fechabico", fecha);
        values.put("horabico", hora);
        updateRecibo(idRecibo, values);
    }

    /** The document's GPS detail text ("" when none). */
    public String getGpsDetalle(int idRecibo) {
        String detalle = text("SELECT gps_detalle FROM recibo WHERE idrecibo = ?", idRecibo);
        return detalle == null ? "" : detalle;
    }

    public void saveGpsDetalle(int idRecibo, String detalle) {
        // Overwrites any earlier detail text.
        ContentValues values = new ContentValues();
        values.put("gps_detalle", detalle);
        updateRecibo(idRecibo, values);
    }

    /** The boxes of the load and their weights (per box of each kind, and the whole load's approximate weight). */
    public void updateCajas(Integer idRecibo, Integer cajas1, Integer cajas2, Double peso1, Double peso2,
                            Double pesoAproximado) {
        ContentValues values = new ContentValues();
        // Values may be null and are then stored as NULL, which TOTAL in acumulado skips.
        values.put("cajas1", cajas1);
        values.put("cajas2", cajas2);
        values.put("peso1", peso1);
        values.put("peso2", peso2);
        values.put("pesoaproximado", pesoAproximado);
        updateRecibo(idRecibo, values);
    }

    /** Marks the document as received by the server. */
    public void markSent(int idRecibo) {
        ContentValues values = new ContentValues();
        // After this the document no longer shows up in hayPendientes or getRecibosPendientes.
        values.put("status", SENT);
        updateRecibo(idRecibo, values);
    }

    /** The rows of the RELECO print layout, in print order. */
    public List<Releco> getReleco() {
        // Rows are sorted by print order, with the row id breaking ties between equal orders.
        return rows(query("SELECT * FROM releco ORDER BY orden, id"),
                c -> new Releco(integer(c, "id"), integer(c, "id_impresora"), integer(c, "orden"),
                        string(c, "texto"), string(c, "fuente"), integer(c, "tamanio"), integer(c, "angulo"),
                        bool(c, "negrita"), bool(c, "cursiva"), string(c, "objeto"), integer(c, "x"),
                        integer(c, "y"), integer(c, "otra_x"), integer(c, "otra_y"),
                        integer(c, "id_usuario_inserto"), integer(c, "id_usuario_modifico")));
    }

    private Cursor recibo(Integer idRecibo) {
        // Used by getReciboAux and getBicoRow; the caller closes the cursor.
        return query("SELECT * FROM recibo WHERE idrecibo = ?", idRecibo);
    }

    /** The document as sent to the server, null when there is none. */
    public ReciboAux getReciboAux(int idRecibo) {
        // Nullable columns are read as null, except id_tipofruta, which reads as 0 when it is
        // NULL.
        return first(recibo(idRecibo), c -> new ReciboAux(string(c, "tipo_bico"), integer(c, "idrecibo"), integer(c, "errorgpsbico"),
                    string(c, "bico"), string(c, "sagarpa"), string(c, "fechallegada"), string(c, "horallegada"),
                    string(c, "gpsllegada"), string(c, "placas"), string(c, "chofertransporte"),
                    string(c, "fechabico"), string(c, "horabico"), string(c, "gpsbico"), string(c, "foliocincho"),
                    integer(c, "idhuerta"), integer(c, "idmunicipio"), integer(c, "id_empaque"),
                    integer(c, "id_cosechadora"), c.getInt(c.getColumnIndexOrThrow("id_tipofruta")),
                    integer(c, "id_ingeniero"), integer(c, "cajas1"), integer(c, "cajas2"), integer(c, "idtipo"),
                    integer(c, "cargabateria"), integer(c, "idpfa"), real(c, "peso1"), real(c, "peso2"),
                    real(c, "pesoaproximado")));
    }

    /** The document's row; every id is 0 when there is none. */
    public BicoRow getBicoRow(Integer idRecibo) {
        // When the document is missing, the defaults give 0 for ids and weights and null for
        // texts, so callers need no null test.
        BicoRow row = new BicoRow();
        Cursor c = recibo(idRecibo);
        try {
            if (c.moveToFirst()) {
                row.bico = string(c, "bico");
                row.sagarpa = string(c, "sagarpa");
                row.idhuerta = c.getInt(c.getColumnIndexOrThrow("idhuerta"));
                row.idmunicipio = c.getInt(c.getColumnIndexOrThrow("idmunicipio"));
                row.idEmpaque = c.getInt(c.getColumnIndexOrThrow("id_empaque"));
                row.idCosechadora = c.getInt(c.getColumnIndexOrThrow("id_cosechadora"));
                row.idTipofruta = c.getInt(c.getColumnIndexOrThrow("id_tipofruta"));
                row.idIngeniero = c.getInt(c.getColumnIndexOrThrow("id_ingeniero"));
                // idtipo is the only id kept nullable, so a document without a ticket type shows
                // null instead of 0.
                row.idtipo = integer(c, "idtipo");
                row.idpfa = c.getInt(c.getColumnIndexOrThrow("idpfa"));
                row.fechallegada = string(c, "fechallegada");
                row.horallegada = string(c, "horallegada");
                row.gpsllegada = string(c, "gpsllegada");
                row.gpsbico = string(c, "gpsbico");
                row.placas = string(c, "placas");
                row.cajas1 = c.getInt(c.getColumnIndexOrThrow("cajas1"));
                row.cajas2 = c.getInt(c.getColumnIndexOrThrow("cajas2"));
                row.peso1 = c.getDouble(c.getColumnIndexOrThrow("peso1"));
                row.peso2 = c.getDouble(c.getColumnIndexOrThrow("peso2"));
                row.pesoaproximado = c.getDouble(c.getColumnIndexOrThrow("pesoaproximado"));
            }
        } finally {
            c.close();
        }
        return row;
    }

    /** The document row of a list item or of the receipt to print (its id is the document's), null when none. */
    public BicoRecibo getBicoRecibo(int idRecibo) {
        int id = getIntentoId(idRecibo);
        // Both constructor arguments are the document id; a missing document gives null.
        return id == 0 ? null : new BicoRecibo(id, id);
    }

    /**
     * The stored documents, newest first, as list items: the document's id, its BICO code, orchard,
     * municipality, plates and card, its state and send status, and its date (year 2000 when it has none
     * that reads as a date).
     */
    public List<Huerto> getHuertos() {
        // The LEFT JOINs keep documents whose orchard or municipality is missing from the
        // catalogs; their names are then null.
        return rows(query("SELECT r.*, h.nombre AS huerta, m.municipio AS municipio"
                + " FROM recibo r LEFT JOIN huerta h ON h.id = r.idhuerta"
                + " LEFT JOIN municipio m ON m.id = r.idmunicipio ORDER BY r.idrecibo DESC"), c -> {
            String fecha = string(c, "fechabico");
            // The issue date is used when present; the arrival date is used while the document has
            // not been issued.
            if (fecha == null || fecha.isEmpty()) {
                fecha = string(c, "fechallegada");
            }
            // A null state or status is turned into empty text.
            return new Huerto(c.getInt(c.getColumnIndexOrThrow("idrecibo")), string(c, "bico"),
                    string(c, "huerta"), string(c, "municipio"), string(c, "placas"), string(c, "sagarpa"),
                    orEmpty(string(c, "estado")), fecha(fecha), orEmpty(string(c, "status")));
        });
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    private static Date fecha(String text) {
        try {
            // A NullPointerException from a null date is caught along with the parse error, so
            // both fall back to the fixed date.
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(text);
        } catch (ParseException | NullPointerException e) {
            Calendar none = Calendar.getInstance();
            // clear resets every field, time included, so the fallback is exactly midnight of that
            // day in the default time zone.
            none.clear();
            none.set(2000, Calendar.JANUARY, 1);
            return none.getTime();
        }
    }

    // ===== evidence =====

    /** The evidence types with the picture taken for each on this document; null when there are no types. */
    public List<EvidenciaItem> getEvidencias(Context context, int idRecibo) {
        // The LEFT JOIN keeps every evidence type, with a null picture name and image id when no
        // picture was taken for this document. The document id sits in the join condition rather
        // than in WHERE, so types without a picture are kept.
        List<EvidenciaItem> result = rows(query("SELECT t.*, i.id AS id_imagen, i.nombre AS imagen"
                + " FROM tipo_evidencia t LEFT JOIN imagen i ON i.id_evidencia = t.id AND i.idrecibo = ?"
                + " ORDER BY t.id", idRecibo), c -> {
            Integer idImagen = integer(c, "id_imagen");
            return new EvidenciaItem(c.getInt(c.getColumnIndexOrThrow("id")), string(c, "titulo"),
                    string(c, "descripcion"), bool(c, "obligatorio"), bool(c, "obligatorio_copias"),
                    bool(c, "obligatorio_otra_vez"), bool(c, "isvideo"), integer(c, "peso_video"),
                    integer(c, "calidad_video"), integer(c, "duracion_segundos"), bool(c, "dentro_poligono"),
                    bool(c, "obligatorio_georeferencial"), string(c, "imagen"), idImagen == null ? 0 : idImagen);
        });
        return result.isEmpty() ? null : result;
    }

    public boolean deleteImagen(int idImagen) {
        // True only when a row with that id existed and was removed.
        return getWritableDatabase().delete("imagen", "id = ?", args(idImagen)) > 0;
    }

    /** The picture taken for an evidence type of the document, in place of the one before; its row id. */
    public int saveImagen(int idRecibo, int idEvidencia, String nombre) {
        SQLiteDatabase db = getWritableDatabase();
        // The delete keeps one picture per document and type, so a retake replaces the earlier
        // row.
        db.delete("imagen", "idrecibo = ? AND id_evidencia = ?", args(idRecibo, idEvidencia));
        ContentValues values = new ContentValues();
        values.put("idrecibo", idRecibo);
        values.put("id_evidencia", idEvidencia);
        values.put("nombre", nombre);
        // SQLiteDatabase.insert reports -1 when the insert fails, and that value is returned as
        // is.
        return (int) db.insert("imagen", null, values);
    }

    /** File names of the document's evidence. */
    public List<String> getImagenesRecibo(int idRecibo) {
        // Names come in the order the pictures were saved; a retaken picture comes last because
        // its row is new.
        return texts("SELECT nombre FROM imagen WHERE idrecibo = ? ORDER BY id", idRecibo);
    }

    /** True when every evidence type flagged in the column has a picture for the document. */
    private boolean evidenciaCompleta(int idRecibo, String column) {
        // Counts the flagged types that have no picture for the document; complete means zero are
        // missing. Example: three mandatory types with pictures for two give 1, so false. With no
        // flagged types the result is true.
        return number("SELECT COUNT(*) FROM tipo_evidencia t WHERE t." + column + " = 1 AND NOT EXISTS"
                + " (SELECT 1 FROM imagen i WHERE i.id_evidencia = t.id AND i.idrecibo = ?)", idRecibo) == 0;
    }

    public boolean canSendBico(int idRecibo) {
        return evidenciaCompleta(idRecibo, "obligatorio");
    }

    public boolean canSendRecibo(int idRecibo) {
        // Uses obligatorio_copias where canSendBico uses obligatorio, so each check asks for its
        // own set of types.
        return evidenciaCompleta(idRecibo, "obligatorio_copias");
    }

    /** The document's observation, "name@comment" ("" when none). */
    public String getObservation(int idRecibo) {
        String observacion = text("SELECT observacion FROM recibo WHERE idrecibo = ?", idRecibo);
        return observacion == null ? "" : observacion;
    }

    public void saveObservation(int idRecibo, String observacion) {
        ContentValues values = new ContentValues();
        values.put("observacion", observacion);
        // Overwrites any earlier observation with the text exactly as given.
        updateRecibo(idRecibo, values);
    }

    // ===== rows handed to the screens =====

    /** An orchard (or a card's relation to it) read from the database. */
    public static class DbRecord {
        /**
         * Ids default to 0 and texts to null; a caller sees these values when no orchard matched.
         */
        Integer id = 0;
        Integer idPredio = 0;
        Integer idMunicipio = 0;
        String nombre;
        String codigo;
        Double hectareas;
        /**
         * The coupon fields from here on are filled only by getRelacionTarjeta; the other lookups
         * leave them at their defaults.
         */
        Integer relacionId = 0;
        String cuponId;
        String ultimoCupon;
        String fechaInicio;
        Double cantidad;
        Integer tipoRegistro = 0;

        public Integer getId() { return id; }
        public Integer getIdPredio() { return idPredio; }
        public Integer getIdMunicipio() { return idMunicipio; }
        public String getNombre() { return nombre; }
        public Double getHectareas() { return hectareas; }
        public Integer getRelacionId() { return relacionId; }
        public String getCuponId() { return cuponId; }
        public String getUltimoCupon() { return ultimoCupon; }
        public String getFechaInicio() { return fechaInicio; }
        public Double getCantidad() { return cantidad; }
        public Integer getTipoRegistro() { return tipoRegistro; }
    }

    /** A harvest document as the info and print screens read it. */
    public static class BicoRow {
        String bico;
        String sagarpa;
        Integer idhuerta = 0;
        Integer idmunicipio = 0;
        Integer idEmpaque = 0;
        Integer idCosechadora = 0;
        Integer idTipofruta = 0;
        Integer idIngeniero = 0;
        Integer idtipo;
        Integer idpfa = 0;
        String fechallegada;
        String horallegada;
        String gpsllegada;
        String gpsbico;
        String placas;
        Integer cajas1 = 0;
        Integer cajas2 = 0;
        Double peso1 = 0.0;
        Double peso2 = 0.0;
        Double pesoaproximado = 0.0;

        public String getBico() { return bico; }
        public String getSagarpa() { return sagarpa; }
        public Integer getIdhuerta() { return idhuerta; }
        public Integer getIdmunicipio() { return idmunicipio; }
        public Integer getId_empaque() { return idEmpaque; }
        public Integer getId_cosechadora() { return idCosechadora; }
        public Integer getId_tipofruta() { return idTipofruta; }
        public Integer getId_ingeniero() { return idIngeniero; }
        public Integer getIdtipo() { return idtipo; }
        public Integer getidpfa() { return idpfa; }
        public String getFechallegada() { return fechallegada; }
        public String getHorallegada() { return horallegada; }
        public String getGpsllegada() { return gpsllegada; }
        public String getGpsbico() { return gpsbico; }
        public String getPlacas() { return placas; }
        public Integer getCajas1() { return cajas1; }
        public Integer getCajas2() { return cajas2; }
        public Double getPeso1() { return peso1; }
        public Double getPeso2() { return peso2; }
        public Double getPesoaproximado() { return pesoaproximado; }
    }

    /** What a reopened document shows: orchard name and code, weight documented, inspector record id. */
    public static class Record {
        String primaryText;
        String secondaryText;
        /**
         * When findByIntento finds no document, the defaults stand: null texts, weight 0.0 and id
         * 0.
         */
        Double value = 0.0;
        Integer estadoId = 0;

        public String getPrimaryText() { return primaryText; }
        public String getSecondaryText() { return secondaryText; }
        public Double getValue() { return value; }
        public Integer getEstadoId() { return estadoId; }
    }
}
