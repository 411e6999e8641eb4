/*
 * send snapshots the current receipt and does all its work on the background executor. It settles
 * the date and time and stores them, prints if asked, then re-reads the stored document and posts
 * it. On success it marks the document sent, then closes the database and shows toasts through the
 * UI executor. Printing and sending each fail softly into a false flag, so a missing printer or
 * session never stops the other step. setBusy(false) triggers a send with printing on.
 */
package app.date;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.widget.Toast;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.Models.ReciboAux;
import com.example.itsystems.projectsicoamovil.Models.ReciboData;
import com.example.itsystems.projectsicoamovil.Models.Releco;
import com.example.itsystems.projectsicoamovil.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.api2.ApiRepository;
import app.notification.AppExecutors;
import printer.PrinterActivity;

/**
 * Issues the RELECO receipt of a harvest document: stores its date and time of issue, prints it on the
 * Bluetooth label printer after the print layout rows kept in the database (TEXTO: a fixed text, CAMPO: a label and
 * the receipt's value of that name, QR: the receipt's values as one QR code), and sends the document to the server.
 */
public class Presenter {
    /**
     * Used only for its application context.
     */
    private final Activity activity;
    // an Activity object needs the UI thread's Looper, so the printer is made here and used in the background
    private final PrinterActivity printer = new PrinterActivity();
    /**
     * Replaced by setRecibo; each send works on the value held at the moment it was called.
     */
    private ReciboData recibo;

    public Presenter(Activity activity, ReciboData recibo) {
        this.activity = activity;
        this.recibo = recibo;
    }

    public void setRecibo(ReciboData recibo) {
        this.recibo = recibo;
    }

    /** Ends the wait (for the confirmed number or the position): the receipt is printed and sent. */
    public void setBusy(boolean busy) {
        // setBusy(true) does nothing; only leaving the busy state starts a send.
        if (!busy) {
            send(true);
        }
    }

    /** Stores the date and time of issue, prints the receipt when asked, and sends the document, off the UI thread. */
    public void send(final boolean print) {
        // Captured before going off thread, so a later setRecibo cannot change a send already
        // running.
        final ReciboData data = recibo;
        final Context context = activity.getApplicationContext();
        AppExecutors.get().backgroundExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Date now = new Date();
                DatabaseHelper db = new DatabaseHelper(context);
                int id = data.getIdRecibo();
                // without a date of its own the receipt keeps the document's stored date and time
                ReciboAux before = db.getReciboAux(id);
                // The current time is used only when the receipt's own date, today's date and the
                // stored value are all null. An empty string counts as a value and is kept.
                String fecha = first(data.getFecha(), data.getFechaHoy(), before == null ? null : before.getFechabico(),
                        new SimpleDateFormat(DatabaseHelper.DATE_FORMAT, Locale.ROOT).format(now));
                String hora = first(data.getHora(), data.getHoraHoy(), before == null ? null : before.getHorabico(),
                        new SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(now));
                // Stored before printing and sending, so the printed values and the record read
                // back below agree.
                db.updateFechaHora(id, fecha, hora);
                boolean printed;
                try {
                    // With print false, the printer is never touched and printed stays false.
                    printed = print && print(context, db, data, fecha, hora);
                } catch (RuntimeException e) {
                    // the printer did not take the connection (its failure texts are hidden strings, read as "")
                    printed = false;
                }
                // Read back after the update, so the document sent carries the date and time just
                // stored.
                ReciboAux stored = db.getReciboAux(id);
                boolean sent;
                try {
                    ApiRepository repository = ApiRepository.getInstance();
                    repository.init(context, "", "");
                    // Counts as sent only when the stored record exists and sendRecibo returns a
                    // non-null result.
                    sent = stored != null && repository.sendRecibo(stored) != null;
                } catch (RuntimeException e) {
                    // no REST session: the document stays pending for the background sending
                    sent = false;
                }
                if (sent) {
                    // Only a confirmed send marks the document; otherwise it stays pending.
                    db.markSent(id);
                }
                db.close();
                final int printMessage = printed ? R.string.recibo_impreso : R.string.recibo_sin_impresora;
                final int sendMessage = sent ? R.string.recibo_enviado : R.string.recibo_no_enviado;
                AppExecutors.get().uiExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The print toast appears only when printing was asked for, while the send
                        // result is always shown.
                        if (print) {
                            Toast.makeText(context, printMessage, Toast.LENGTH_SHORT).show();
                        }
                        Toast.makeText(context, sendMessage, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private boolean print(Context context, DatabaseHelper db, ReciboData data, String fecha, String hora) {
        // a switched-off Bluetooth makes the printer show a message, which this thread (without a Looper) cannot
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A non-empty result from connect counts as failure, and nothing is written.
        if (adapter == null || !adapter.isEnabled()
                || !printer.connect(context.getString(R.string.printer_address)).isEmpty()) {
            return false;
        }
        Map<String, String> values = values(data, fecha, hora);
        Parametros parametros = db.getParametros();
        // Without Parametros both separators are null, and text turns them into empty strings in
        // the QR text.
        String separadorCampo = parametros == null ? null : parametros.isQRSeparadorEntreNombreCampoYValor();
        String separadorConcepto = parametros == null ? null : parametros.isQRSeparadorEntreCadaConcepto();
        StringBuilder qr = new StringBuilder();
        // For example, CAMPO rows HUERTA and PFA with field separator ":" and concept separator
        // "|" give "HUERTA:h|PFA:p". The name is written as stored, but the value lookup trims and
        // uppercases it.
        for (Releco row : db.getReleco()) {
            if ("CAMPO".equalsIgnoreCase(row.getCatObjetoRpt())) {
                String value = value(values, row.getTexto());
                if (qr.length() > 0) {
                    qr.append(text(separadorConcepto));
                }
                qr.append(row.getTexto()).append(text(separadorCampo)).append(value);
            }
        }
        printer.sendCommand();
        // The layout rows are read a second time, in the same order, to write them after
        // sendCommand.
        for (Releco row : db.getReleco()) {
            String type = row.getCatObjetoRpt() == null ? "" : row.getCatObjetoRpt().toUpperCase(Locale.ROOT);
            if (type.equals("QR")) {
                // The whole QR text goes inside one quoted QRCODE command at the row's position,
                // with the row's size and angle.
                printer.write("QRCODE " + row.getx() + "," + row.gety() + ",L," + row.getTamanio() + ",A,"
                        + row.getAngulo() + ",\"" + qr + "\"\r\n");
                continue;
            }
            // Every non-QR row prints its text using the same size for both dimensions; CAMPO rows
            // also print their value at their other position.
            printer.printText(row.getx(), row.gety(), row.getFuente(), row.getAngulo(), row.getTamanio(),
                    row.getTamanio(), text(row.getTexto()));
            if (type.equals("CAMPO")) {
                printer.printText(row.getOtra_x(), row.getOtra_y(), row.getFuente(), row.getAngulo(),
                        row.getTamanio(), row.getTamanio(), value(values, row.getTexto()));
            }
        }
        // Reached only when every row was written, after which printing counts as done.
        printer.sendParams(1, 1);
        printer.disconnect(700);
        return true;
    }

    /** The receipt's values by the names that the layout's CAMPO rows use. */
    private static Map<String, String> values(ReciboData data, String fecha, String hora) {
        // TARJETA and SAGARPA both carry getSagarpa, and CINCHO takes getFolioText, then
        // getFolioCincho, then an empty string. CAJAS adds both box counts, treating null as 0, so
        // 12 and null give "12". Missing text becomes an empty string.
        Map<String, String> values = new LinkedHashMap<>();
        values.put("BICO", text(data.getFolio()));
        values.put("TARJETA", text(data.getSagarpa()));
        values.put("SAGARPA", text(data.getSagarpa()));
        values.put("HUERTA", text(data.getHuerta()));
        values.put("MUNICIPIO", text(data.getMunicipio()));
        values.put("EMPAQUE", text(data.getEmpaque()));
        values.put("PFA", text(data.getPfa()));
        values.put("PLACAS", text(data.getPlacas()));
        values.put("CINCHO", first(data.getFolioText(), data.getFolioCincho(), ""));
        values.put("GPS", text(data.getGps()));
        values.put("FECHA", fecha);
        values.put("HORA", hora);
        values.put("CAJAS", String.valueOf(number(data.getCajas1()) + number(data.getCajas2())));
        values.put("PESO", data.getPesoAproximado() == null ? "" : String.valueOf(data.getPesoAproximado()));
        values.put("REFERENCIA", text(data.getBico()));
        return values;
    }

    private static String value(Map<String, String> values, String name) {
        // The name is trimmed and uppercased, so " huerta " finds HUERTA; unknown or null names
        // give an empty string.
        String value = name == null ? null : values.get(name.trim().toUpperCase(Locale.ROOT));
        return value == null ? "" : value;
    }

    /**
     * Returns the first non-null argument, empty strings included, or null when every argument is
     * null.
     */
    private static String first(String... values) {
        for (String value : values) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static int number(Integer value) {
        return value == null ? 0 : value;
    }
}
