/*
 * Handles the row events of a list adapter for harvest receipts: opening a row's evidence list,
 * sending a receipt, and the row action. Rows from the shared list are cast to Huerto, and their
 * id finds a BicoRecibo and then a ReciboAux in a DatabaseHelper. When the receipt's tipo_bico is
 * empty, the code builds a ReciboData right away and hands it to the Presenter, then calls send.
 * Otherwise it writes date, time and dateTime strings onto the owning BicoListActivity and starts
 * a location request, with a callback that gets the helper and the bico. isWithinOneHour compares
 * two date-time strings.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.TextUtil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.example.itsystems.projectsicoamovil.Models.ReciboAux;
import com.example.itsystems.projectsicoamovil.Models.ReciboData;
import com.example.itsystems.projectsicoamovil.Models.BicoRecibo;
import com.example.itsystems.projectsicoamovil.Models.Huerto;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import strings.StringDecoder;

import token.TokenSource;

import app.date.LocationRequester;
import app.date.Presenter;

import ui.BicoListAdapter;

/**
 * Holds references to the activity, the row list, the presenter and a database helper. It creates
 * nothing in its constructor, so each of these must be ready before the first event arrives.
 */
class BicoItemListener implements BicoListAdapter.Listener {
    /**
     * Rows shown by the adapter, indexed by the click position. onSend and onAction cast each row
     * to Huerto, and onItemClick casts it to Serializable, so any other row type throws
     * ClassCastException.
     */
    final List items;
    /**
     * Receives the built ReciboData through setRecibo, and then send is called on it. The order
     * matters, because send runs after setRecibo in both paths.
     */
    final Presenter presenter;
    /**
     * Helper given by the caller and used only by finishRequest, which closes it at the end.
     * onSend and onAction open their own helpers instead.
     */
    final DatabaseHelper db;
    /**
     * Owning activity; it supplies the context, the shared alertBuilder, the date, time and
     * dateTime fields, and the location requester.
     */
    final BicoListActivity outer;
    /**
     * Created on the first showDialog call and reused after that; it stays null until then.
     */
    private androidx.appcompat.app.AlertDialog dialog;
    /**
     * Only stores the four references; no database or UI work happens here.
     */
    BicoItemListener(BicoListActivity activity, List list, Presenter presenter, DatabaseHelper db) {

        this.outer = activity;
        this.items = list;
        this.presenter = presenter;
        this.db = db;
    }

    /**
     * The null check covers a call made before showDialog has ever built the dialog, and the
     * isShowing check skips a dismiss when the dialog is already hidden.
     */
    final void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Builds the dialog once and shows it again on each call. The title and message texts come
     * from TextUtil.transform, and the random key decides which inner string is passed in.
     */
    final void showDialog() {
        // The dialog is built only while the field is null, so a second call keeps the first
        // title, message and cancel setting.
        if (dialog == null) {
            androidx.appcompat.app.AlertDialog.Builder loadingDialog = new androidx.appcompat.app.AlertDialog.Builder(outer);
            int key = TextUtil.randomKey();
            loadingDialog.setTitle(TextUtil.transform(
                    (key * 5) % key == 0 ? "" :
                            TextUtil.transform("", 8), 5));
            int key2 = TextUtil.randomKey();
            loadingDialog.setMessage(TextUtil.transform(
                    (key2 * 3) % key2 == 0 ? "" : TextUtil.transform("", 76), -5));
            // Parsing "0" yields 0, so setCancelable(false) is applied and back presses or outside
            // touches cannot close the dialog.
            if (Integer.parseInt("0") == 0)
                loadingDialog.setCancelable(false);
            this.dialog = loadingDialog.create();
        }
        // Runs on every call, even when the dialog is already visible.
        this.dialog.show();
    }

    /**
     * Opens EvidenciaListActivity for the clicked row and passes the row itself as a Serializable
     * extra. The extra's key comes from StringDecoder.decode and depends on a random key test.
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent i = new Intent(outer.context,
                EvidenciaListActivity.class);
        int key = StringDecoder.randomKey();
        // The cast to Serializable happens here, so a row that does not implement it fails before
        // the intent is sent.
        i.putExtra(StringDecoder.decode(4, (key * 3) % key == 0 ? "" : StringDecoder.decode(42, "")),
                (Serializable) items.get(position));
        (Integer.parseInt("0") != 0 ? null : outer).context.startActivity(i);
    }

    /**
     * Sends the receipt tied to the clicked row. First it updates a default shared preference
     * according to what a stored value contains. Then it loads the bico and its receipt from a new
     * DatabaseHelper. An empty tipo_bico leads straight to finishRequest; any other value builds
     * date and time strings and starts a location request whose SendLocationCallback carries this
     * listener, the helper and the bico.
     */
    @Override
    public void onSend(int position) {
        String flag = "0";
        Activity activity;
        String defaultValue;
        if (Integer.parseInt("0") != 0) {
            activity = null;
            defaultValue = null;
        } else {
            activity = outer;
            defaultValue = "";
        }
        // The else branch above runs, because parsing "0" yields 0, so the activity is never null
        // here. The default value for the lookup is therefore "".
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        int key1 = TextUtil.randomKey();
        String savedValue = sp.getString(TextUtil.transform((key1 * 3) % key1 != 0
                ? StringDecoder.decode(7, "") : "", -108), defaultValue);
        int key2;
        int key3;
        int factor;
        if (Integer.parseInt("0") != 0) {
            key2 = 1;
            key3 = 1;
            factor = 1;
        } else {
            key2 = TextUtil.randomKey();
            key3 = key2;
            factor = 5;
        }
        // A missing preference gives the empty default, so contains is then tested on "". The
        // result picks which key and value pair is written next.
        boolean matches = savedValue.contains(TextUtil.transform((key2 * factor) % key3 == 0 ? "" : TextUtil.transform("", 11), -43));
        SharedPreferences.Editor editor = sp.edit();
        String prefKey;
        String prefValue;
        int shift;
        if (matches) {
            int key4 = TextUtil.randomKey();
            prefKey = TextUtil.transform((key4 * 4) % key4 != 0 ? TextUtil.transform("", 70) : "", 29);
            int key5 = TextUtil.randomKey();
            prefValue = (key5 * 5) % key5 == 0 ? "" : TextUtil.transform("", 105);
            shift = 24;
        } else {
            int key4 = TextUtil.randomKey();
            prefKey = TextUtil.transform((key4 * 2) % key4 == 0 ? "" : TextUtil.transform("", 89), 477);
            int key5 = TextUtil.randomKey();
            prefValue = (key5 * 2) % key5 != 0 ? TextUtil.transform("", 112) : "";
            shift = 3591;
        }
        // The value is transformed once more with the chosen shift: 24 when matches is true, 3591
        // when it is false.
        editor.putString(prefKey, TextUtil.transform(prefValue, shift));
        // commit writes synchronously and returns only after the preference is stored, before any
        // database work starts.
        editor.commit();
        // A fresh helper is opened here instead of the field db, and it is closed at the end of
        // this method.
        DatabaseHelper _db = new DatabaseHelper(outer);
        int step;
        BicoRecibo bico;
        if (Integer.parseInt("0") != 0) {
            step = 11;
            _db = null;
            bico = null;
        } else {
            // Looks up the bico by the row's Huerto id. A missing row would leave bico null, and
            // the next line would then throw.
            bico = _db.getBicoRecibo(((Huerto) items.get(position)).getId());
            step = 9;
        }
        ReciboAux recibo;
        if (step != 0) {
            // step is 9 at this point, so the receipt is always loaded through the bico's
            // idrecibo.
            recibo = _db.getReciboAux(bico.getIdrecibo());
        } else {
            bico = null;
            recibo = null;
        }
        // An empty tipo_bico skips the location step and sends right away through finishRequest,
        // using the field db and not _db.
        if (recibo.getTipo_bico().equals("")) {
            finishRequest(bico.getIdrecibo());
        }
        else {
            // Date and time strings for the bico, then a location request before sending
            Calendar c = Calendar.getInstance();
            // Each step counter and parsed "0" below is tested in turn. Traced from step2 = 7,
            // every counter check takes its first branch and every parse check takes its else
            // branch, so each calendar field is read and appended.
            int check = Integer.parseInt("0");
            String blank = "0";
            int field;
            String zero;
            int step2;
            if (check != 0) {
                zero = "0";
                field = 1;
                step2 = 12;
            } else {
                field = c.get(Calendar.YEAR);
                step2 = 7;
                zero = "0";
            }
            int requestStep = 0;
            int year;
            if (step2 != 0) {
                // The year is moved into year, and field now holds Calendar.MONTH, which counts
                // from zero.
                int value = c.get(Calendar.MONTH);
                zero = "0";
                step2 = 0;
                year = field;
                field = value;
            } else {
                step2 += 4;
                year = 1;
            }
            int month;
            if (Integer.parseInt(zero) != 0) {
                step2 += 5;
                month = 1;
            } else {
                // Adds one to the zero-based month, so a MONTH of 2 is stored as 3.
                field++;
                int value = c.get(Calendar.DATE);
                step2 += 9;
                zero = "0";
                month = field;
                field = value;
            }
            int day;
            if (step2 != 0) {
                int value = c.get(Calendar.SECOND);
                zero = "0";
                day = field;
                field = value;
                step2 = 0;
            } else {
                step2 += 10;
                day = 1;
            }
            int second;
            if (Integer.parseInt(zero) != 0) {
                step2 += 12;
                second = 1;
            } else {
                int value = c.get(Calendar.MINUTE);
                step2 += 2;
                second = field;
                field = value;
                zero = "0";
            }
            int minute;
            if (step2 != 0) {
                // Calendar.HOUR is the 12-hour field with values 0 to 11, so afternoon hours
                // repeat the morning values.
                int value = c.get(Calendar.HOUR);
                zero = "0";
                step2 = 0;
                minute = field;
                field = value;
            } else {
                step2 += 9;
                minute = 1;
            }
            BicoListActivity target;
            if (Integer.parseInt(zero) != 0) {
                step2 += 11;
                target = null;
                field = 1;
            } else {
                target = outer;
                step2 += 7;
                zero = "0";
            }
            StringBuilder dateBuilder;
            if (step2 != 0) {
                dateBuilder = new StringBuilder();
                zero = "0";
                step2 = 0;
            } else {
                step2 += 11;
                dateBuilder = null;
            }
            if (Integer.parseInt(zero) != 0) {
                step2 += 7;
            } else {
                dateBuilder.append("");
                step2 += 14;
                zero = "0";
            }
            String separator2 = "";
            String separator1;
            if (step2 != 0) {
                // The date is day, then month, then year, with empty separators and no padding.
                // For example, day 5 and zero-based month 2 give "53" followed by the year.
                dateBuilder.append(day);
                zero = "0";
                separator1 = "";
                step2 = 0;
            } else {
                step2 += 15;
                separator1 = null;
            }
            if (Integer.parseInt(zero) != 0) {
                step2 += 15;
                month = 1;
            } else {
                dateBuilder.append(separator1);
                step2 += 4;
                zero = "0";
            }
            int step3 = 6;
            if (step2 != 0) {
                dateBuilder.append(month);
                zero = "0";
                step2 = 0;
            } else {
                step2 += 6;
                separator2 = null;
            }
            if (Integer.parseInt(zero) != 0) {
                step2 += 6;
            } else {
                dateBuilder.append(separator2);
                dateBuilder.append(year);
                step2 += 8;
                zero = "0";
            }
            BicoItemListener self;
            if (step2 != 0) {
                // This writes the day-month-year string onto the activity, and dateTime reads it
                // back later.
                target.date = dateBuilder.toString();
                self = this;
                zero = "0";
                step2 = 0;
            } else {
                step2 += 11;
                self = null;
            }
            BicoListActivity target2;
            StringBuilder timeBuilder;
            if (Integer.parseInt(zero) != 0) {
                step2 += 8;
                target2 = null;
                timeBuilder = null;
            } else {
                target2 = self.outer;
                timeBuilder = new StringBuilder();
                step2 += 11;
                zero = "0";
            }
            if (step2 != 0) {
                timeBuilder.append("");
                zero = "0";
                step2 = 0;
            } else {
                step2 += 4;
            }
            int check2 = Integer.parseInt(zero);
            String separator4 = "";
            String separator3;
            if (check2 != 0) {
                step2 += 8;
                separator3 = null;
            } else {
                // field holds the HOUR value at this point, so the time reads hour, minute, second
                // with empty separators. Hour 9, minute 7 and second 4 give "974".
                timeBuilder.append(field);
                step2 += 12;
                separator3 = "";
                zero = "0";
            }
            if (step2 != 0) {
                timeBuilder.append(separator3);
                zero = "0";
            } else {
                minute = 1;
            }
            if (Integer.parseInt(zero) != 0) {
                separator4 = null;
            } else {
                timeBuilder.append(minute);
            }
            // This hand-built time is stored only for a moment; the formatted time a few steps
            // below replaces it.
            target2.time = timeBuilder.append(separator4).append(second).toString();
            int key6;
            // The pattern string comes from TextUtil.transform with shift 161 of a value chosen by
            // the key test. SimpleDateFormat then uses the default locale and time zone.
            SimpleDateFormat sdf = new SimpleDateFormat(TextUtil.transform((key6 = TextUtil.randomKey()) * 3 % key6 != 0
                    ? StringDecoder.decode(37, "") : "", 161));
            BicoListActivity target3;
            String zero2;
            if (Integer.parseInt("0") != 0) {
                zero2 = "0";
                sdf = null;
                target3 = null;
                step3 = 5;
            } else {
                target3 = outer;
                zero2 = "0";
            }
            String formatted;
            if (step3 != 0) {
                formatted = sdf.format(new Date());
                zero2 = "0";
                step3 = 0;
            } else {
                step3 += 15;
                formatted = null;
            }
            if (Integer.parseInt(zero2) != 0) {
                step3 += 13;
            } else {
                // Replaces the activity's time with the formatted current time, so the
                // concatenated hour-minute-second string is not kept.
                target3.time = formatted;
                target3 = outer;
                step3 += 4;
                zero2 = "0";
            }
            StringBuilder dateTimeBuilder;
            if (step3 != 0) {
                dateTimeBuilder = new StringBuilder();
                zero2 = "0";
                step3 = 0;
            } else {
                step3 += 15;
                dateTimeBuilder = null;
            }
            String part;
            if (Integer.parseInt(zero2) != 0) {
                step3 += 4;
                part = null;
            } else {
                // The date is read back from the activity field written earlier, and after it
                // comes a single space.
                part = outer.date;
                step3 += 10;
                zero2 = "0";
            }
            if (step3 != 0) {
                dateTimeBuilder.append(part);
                part = " ";
                zero2 = "0";
                step3 = 0;
            } else {
                step3 += 4;
            }
            BicoListActivity target4;
            if (Integer.parseInt(zero2) != 0) {
                step3 += 11;
                blank = zero2;
                target4 = null;
            } else {
                dateTimeBuilder.append(part);
                target4 = outer;
                step3 += 11;
            }
            String dateTime;
            if (step3 != 0) {
                // dateTime becomes date, a space, then the formatted time taken from the
                // activity's time field.
                dateTime = dateTimeBuilder.append(target4.time).toString();
            } else {
                requestStep = step3 + 12;
                flag = blank;
                dateTime = null;
            }
            if (Integer.parseInt(flag) != 0) {
                requestStep += 5;
            } else {
                target3.dateTime = dateTime;
                target3 = outer;
                requestStep += 3;
            }
            // Traced, requestStep ends at 3, so a LocationRequester is always created here. Its
            // SendLocationCallback gets _db and the bico for use after a location arrives.
            target3.setLocationRequester(
                    requestStep != 0 ? new LocationRequester(outer.context, new SendLocationCallback(this, _db, bico)) : null);
            // Starts the request only after date, time, dateTime and the requester are all set on
            // the activity, because the callback may read them.
            outer.startLocationRequest();
        }
        // Closes the helper this method opened, on both paths; this includes the path where _db
        // was handed to SendLocationCallback.
        _db.close();
    }

    /**
     * Builds a ReciboData from the stored receipt and hands it to the presenter, which then sends
     * it with false. It reads through the field db, resolves huerta, municipio, empaque and pfa
     * names from their ids, and closes db at the end.
     */
    public void finishRequest(
            int idrecibo) {
        // Each call takes a new upload reference from TokenSource, which goes into the ReciboData.
        String uploadReference = TokenSource
                .next();
        String flag = "0";
        int check = Integer.parseInt("0");
        String blank = "0";
        int key = 1;
        int step;
        String zero;
        DatabaseHelper helper;
        if (check != 0) {
            step = 14;
            idrecibo = 1;
            zero = "0";
            helper = null;
        } else {
            helper = db;
            step = 11;
            zero = "0";
        }
        ReciboAux recibo;
        if (step != 0) {
            // step is 11 here, so the receipt is always read from the field db for the given
            // idrecibo.
            recibo = helper.getReciboAux(idrecibo);
            zero = "0";
            step = 0;
        } else {
            step += 12;
            recibo = null;
        }
        int shift;
        if (Integer.parseInt(zero) != 0) {
            step += 12;
            shift = 1;
        } else {
            shift = -13;
            step += 3;
        }
        int factor;
        int key2;
        if (step != 0) {
            key = StringDecoder.randomKey();
            factor = 5;
            key2 = key;
        } else {
            factor = 1;
            key2 = 1;
        }
        // The numeric text is decoded with shift -13 from a string chosen by the key test. The
        // result must be parseable as a number.
        String amountText = StringDecoder.decode(shift, key * factor % key2 != 0 ? TextUtil.transform("", 78) : "");
        int parseStep;
        String zero2;
        Integer amount;
        if (Integer.parseInt("0") != 0) {
            parseStep = 13;
            zero2 = "0";
            amount = null;
        } else {
            // Parsing goes through double and then casts to int, which drops the fraction, so
            // "12.9" becomes 12. Text that is not a number throws NumberFormatException, and
            // nothing here catches it.
            amount = (int) Double.parseDouble(amountText);
            parseStep = 7;
            zero2 = "0";
        }
        int sendStep;
        ReciboData data;
        if (parseStep != 0) {
            // The field order must match the ReciboData constructor. Names are looked up through
            // db, while the ids are passed as stored. The parsed amount goes in after idpfa.
            data = new ReciboData(recibo.getIdrecibo(), recibo.getErrorgpsbico(),
                    recibo.getBico(), recibo.getSagarpa(),
                    recibo.getFechallegada(),
                    recibo.getHorallegada(),
                    recibo.getGpsllegada(),
                    recibo.getPlacas(),
                    recibo.getFechabico(),
                    recibo.getHorabico(),
                    recibo.getGpsbico(),
                    uploadReference,
                    db.getHuertaName(recibo.getIdhuerta()),
                    db.getMunicipioName(recibo.getIdmunicipio()),
                    db.getEmpaqueName(recibo.getId_empaque()),
                    db.getPfaName(recibo.getidpfa()),
                    recibo.getFolioCincho(),

                    recibo.getIdhuerta(),
                    recibo.getIdmunicipio(),
                    recibo.getId_empaque(),
                    recibo.getId_cosechadora(),
                    recibo.getId_tipofruta(),
                    recibo.getId_ingeniero(),
                    recibo.getCajas1(),
                    recibo.getCajas2(),
                    recibo.getIdtipo(),
                    recibo.getCargabateria(),
                    recibo.getidpfa(),
                    amount, recibo.getPeso1(),
                    recibo.getPeso2(),
                    recibo.getPesoaproximado());
            zero2 = "0";
            sendStep = 0;
        } else {
            sendStep = parseStep + 12;
            data = null;
        }
        Presenter target;
        if (Integer.parseInt(zero2) != 0) {
            sendStep += 12;
            blank = zero2;
            target = null;
            data = null;
        } else {
            target = presenter;
            sendStep += 10;
        }
        BicoItemListener self;
        if (sendStep != 0) {
            // sendStep is 10 at this point, so the data is always set before send is called below.
            target.setRecibo(data);
            self = this;
        } else {
            flag = blank;
            self = null;
        }
        if (Integer.parseInt(flag) == 0) {
            // send gets false on this path, while the direct path in onAction passes true.
            self.presenter.send(false);
        }
        // Closes the helper shared through the field, so a later finishRequest call uses a helper
        // this method has already closed.
        db.close();
    }

    /**
     * Returns true only when both strings parse with the first pattern, both render to the same
     * text under the second pattern, and the two instants are at most one hour apart. Any parse or
     * other exception is printed and gives false.
     */
    public boolean isWithinOneHour(String dateTimeString1,
                                   String dateTimeString2) {
        try {
            String zero = "0";
            boolean within = false;
            int key;
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(81,
                    (key = StringDecoder.randomKey()) * 4 % key != 0 ? StringDecoder.decode(3, "") : ""));
            int key2;
            SimpleDateFormat sdf2 = new SimpleDateFormat(StringDecoder.decode(-19,
                    (key2 = StringDecoder.randomKey()) * 4 % key2 != 0 ? StringDecoder.decode(103, "") : ""));
            int check = Integer.parseInt("0");
            String blank = "0";
            TimeUnit unit = null;
            int step;
            String zero2;
            Date date;
            if (check != 0) {
                step = 9;
                zero2 = "0";
                date = null;
                sdf2 = null;
            } else {
                // Both strings are parsed with sdf. sdf2 is used only to render the two parsed
                // dates for the comparison.
                date = sdf.parse(dateTimeString1);
                zero2 = "0";
                step = 15;
            }
            Date dt1;
            int step2;
            if (step != 0) {
                Date parsed = sdf.parse(dateTimeString2);
                zero2 = "0";
                dt1 = date;
                date = parsed;
                step2 = 0;
            } else {
                step2 = step + 15;
                dt1 = null;
            }
            int check2 = Integer.parseInt(zero2);
            int step3 = 4;
            String ts2;
            if (check2 != 0) {
                step2 += 4;
                ts2 = null;
                date = null;
            } else {
                // dt1 holds the first parsed date and date holds the second. Each is formatted
                // with sdf2 so the two results can be compared.
                ts2 = sdf2.format(dt1);
                step2 += 10;
            }
            String ts1;
            if (step2 != 0) {
                String formattedSecond = sdf2.format(date);
                ts1 = ts2;
                ts2 = formattedSecond;
            } else {
                ts1 = null;
            }
            // Different sdf2 renderings end the check with false before the time gap is measured.
            if (!ts1.equals(ts2))
                return false;
            long diffInMillisec = dt1.getTime();
            if (Integer.parseInt("0") != 0) {
                step3 = 8;
                blank = "0";
            } else {
                // The gap is first minus second, in milliseconds, and its absolute value is taken
                // below, so the order of the arguments does not matter.
                diffInMillisec -= date.getTime();
            }
            long zeroHours = 0L;
            long abs;
            if (step3 != 0) {
                abs = Math.abs(diffInMillisec);
                unit = TimeUnit.MILLISECONDS;
            } else {
                abs = 0L;
                zero = blank;
            }
            // The limit is 3,600,000 ms and includes the end point: a gap of exactly 60 minutes
            // returns true, and 60 minutes plus one millisecond returns false.
            return (Integer.parseInt(zero) == 0 ? abs : zeroHours) <= TimeUnit.HOURS.toMillis(1L) ? true : within;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Runs the row action for a receipt. With an empty tipo_bico, it reloads the receipt and asks
     * the helper whether the bico or the recibo can be sent. If not, it shows an alert; if so, it
     * updates a preference, builds ReciboData and sends it with true. With any other tipo_bico, it
     * builds date and time strings and starts a location request with an ActionLocationCallback.
     */
    @Override
    public void onAction(int position) {
        DatabaseHelper _db = new DatabaseHelper(outer);
        String flag = "0";
        int check = Integer.parseInt("0");
        int buttonStep = 11;
        int lookupStep;
        BicoRecibo bico;
        if (check != 0) {
            lookupStep = 11;
            _db = null;
            bico = null;
        } else {
            // The same lookup chain as onSend: the row's Huerto id finds the bico, and the bico's
            // idrecibo finds the ReciboAux.
            bico = _db.getBicoRecibo(((Huerto) items.get(position)).getId());
            lookupStep = 3;
        }
        ReciboAux recibo;
        if (lookupStep != 0) {
            recibo = _db.getReciboAux(bico.getIdrecibo());
        } else {
            bico = null;
            recibo = null;
        }
        // Only this check on the first loaded receipt decides between the direct send and alert
        // path and the location path.
        boolean equals = recibo.getTipo_bico().equals("");
        String text = "";
        int messageStep = 4;
        int factor = 2;
        int requestStep = 0;
        String blank = "0";
        if (equals) {
            // The receipt is loaded twice; current keeps the first copy and r_pre takes the
            // second, both under the same idrecibo.
            ReciboAux r_pre = _db.getReciboAux(bico.getIdrecibo());
            ReciboAux current;
            if (Integer.parseInt("0") != 0) {
                current = null;
            } else {
                ReciboAux reloaded = _db.getReciboAux(r_pre.getIdrecibo());
                current = r_pre;
                r_pre = reloaded;
            }
            // The reloaded receipt's tipo_bico picks the check. An empty value asks canSendBico,
            // and any other value asks canSendRecibo, both with current's id.
            boolean closedBico = r_pre.getTipo_bico().equals("")
                    ? _db.canSendBico(current.getIdrecibo())
                    : _db.canSendRecibo(current.getIdrecibo());
            // When sending is not allowed, the alert is shown and this method returns without
            // touching preferences or the presenter.
            if (!closedBico) {
                BicoListActivity activity = outer;
                String zero;
                AlertDialog.Builder builder;
                if (Integer.parseInt("0") != 0) {
                    zero = "0";
                    factor = 4;
                    builder = null;
                    text = null;
                } else {
                    // alertBuilder belongs to the activity and is shared, so the title, message
                    // and button set here remain on it for any later show.
                    builder = activity.alertBuilder;
                    zero = "0";
                }
                BicoItemListener self;
                if (factor != 0) {
                    // text is still "" here, so the alert's title is empty.
                    builder.setTitle(text);
                    self = this;
                    zero = "0";
                } else {
                    self = null;
                }
                AlertDialog.Builder messageBuilder;
                int key;
                if (Integer.parseInt(zero) != 0) {
                    messageBuilder = null;
                    key = 1;
                } else {
                    messageBuilder = self.outer.alertBuilder;
                    key = TextUtil.randomKey();
                }
                String message;
                if (key * 2 % key == 0) {
                    message = "";
                } else {
                    message = TextUtil.transform("", 75);
                }
                String zero2;
                if (Integer.parseInt("0") != 0) {
                    zero2 = "0";
                } else {
                    // The message is TextUtil.transform with shift 3 of a string chosen by the key
                    // test.
                    message = TextUtil.transform(message, 3);
                    zero2 = "0";
                    messageStep = 15;
                }
                BicoItemListener self2;
                if (messageStep != 0) {
                    messageBuilder.setMessage(message);
                    self2 = this;
                    zero2 = "0";
                } else {
                    self2 = null;
                }
                AlertDialog.Builder buttonBuilder;
                int key2;
                if (Integer.parseInt(zero2) != 0) {
                    buttonBuilder = null;
                    key2 = 1;
                } else {
                    buttonBuilder = self2.outer.alertBuilder;
                    key2 = TextUtil.randomKey();
                }
                String buttonText;
                if (key2 * 4 % key2 != 0) {
                    buttonText = StringDecoder.decode(24, "");
                } else {
                    buttonText = "";
                }
                if (Integer.parseInt("0") != 0) {
                    blank = "0";
                    buttonStep = 15;
                } else {
                    buttonText = TextUtil.transform(buttonText, 731);
                }
                AlertOkListener okListener;
                if (buttonStep != 0) {
                    // buttonStep keeps its starting value of 11, so the positive button always
                    // gets an AlertOkListener bound to this listener.
                    okListener = new AlertOkListener(this);
                } else {
                    flag = blank;
                    okListener = null;
                }
                BicoItemListener self3;
                if (Integer.parseInt(flag) != 0) {
                    self3 = null;
                } else {
                    buttonBuilder.setPositiveButton(buttonText, okListener);
                    self3 = this;
                }
                // Shows the alert from the shared builder; each call creates a new dialog from its
                // current settings.
                self3.outer.alertBuilder.show();
                _db.close();
            }
            else {
                Activity activity;
                if (Integer.parseInt("0") != 0) {
                    activity = null;
                    text = null;
                } else {
                    activity = outer;
                }
                // Same preference step as in onSend, but with text ("") as the default value and
                // with other shifts. The chosen pair is written with commit.
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                int key1 = TextUtil.randomKey();
                String savedValue = sp.getString(TextUtil.transform(
                        (key1 * 2) % key1 == 0 ? "" :
                                TextUtil.transform("", 113), 17), text);
                int key2;
                int key3;
                int multiplier;
                if (Integer.parseInt("0") != 0) {
                    key2 = 1;
                    key3 = 1;
                    multiplier = 1;
                } else {
                    key2 = TextUtil.randomKey();
                    key3 = key2;
                    multiplier = 2;
                }
                boolean matches = savedValue.contains(TextUtil.transform((key2 * multiplier) % key3 != 0
                        ? StringDecoder.decode(16, "") : "", 5));
                SharedPreferences.Editor editor = sp.edit();
                String prefKey;
                String prefValue;
                if (matches) {
                    int key4 = TextUtil.randomKey();
                    prefKey = TextUtil.transform((key4 * 2) % key4 == 0 ? ""
                            : StringDecoder.decode(97, ""), 3);
                    int key5 = TextUtil.randomKey();
                    prefValue = TextUtil.transform((key5 * 2) % key5 == 0 ? "" : TextUtil.transform("", 107), 1927);
                } else {
                    int key4 = TextUtil.randomKey();
                    prefKey = TextUtil.transform((key4 * 4) % key4 == 0 ? "" : StringDecoder.decode(2, ""), 6);
                    int key5 = TextUtil.randomKey();
                    prefValue = TextUtil.transform((key5 * 2) % key5 != 0 ? StringDecoder.decode(72, "") : "", 4);
                }
                // Unlike onSend, the value is stored without another transform.
                editor.putString(prefKey, prefValue);
                editor.commit();
                // Each direct send takes a fresh upload reference from TokenSource.
                String uploadReference = TokenSource.next();
                int key6;
                int key7;
                if (Integer.parseInt("0") != 0) {
                    key6 = 1;
                    key7 = 1;
                    factor = 1;
                } else {
                    key6 = TextUtil.randomKey();
                    key7 = key6;
                }
                String amountText;
                // factor is still 2 here, as set at the top of the method; the pref branch above
                // never changes it.
                if (key6 * factor % key7 != 0) {
                    amountText = StringDecoder.decode(14, "");
                } else {
                    amountText = "";
                }
                String zero;
                int parseStep;
                if (Integer.parseInt("0") != 0) {
                    zero = "0";
                    parseStep = 12;
                } else {
                    amountText = TextUtil.transform(amountText, 34);
                    zero = "0";
                    parseStep = 13;
                }
                Integer amount;
                if (parseStep != 0) {
                    // The text is transformed with shift 34, then parsed through double and cast
                    // to int, which drops any fraction. Text that is not a number throws
                    // NumberFormatException.
                    amount = (int) Double.parseDouble(amountText);
                    zero = "0";
                } else {
                    requestStep = parseStep + 14;
                    amount = null;
                }
                ReciboData data;
                if (Integer.parseInt(zero) != 0) {
                    requestStep += 12;
                    blank = zero;
                    data = null;
                } else {
                    // Built from current, the first loaded copy, with names resolved through _db.
                    // The field order matches the call in finishRequest.
                    data = new ReciboData(current.getIdrecibo(),
                            current.getErrorgpsbico(),
                            current.getBico(),
                            current.getSagarpa(),
                            current.getFechallegada(),
                            current.getHorallegada(),
                            current.getGpsllegada(),
                            current.getPlacas(),
                            current.getFechabico(),
                            current.getHorabico(),
                            current.getGpsbico(),
                            uploadReference,
                            _db.getHuertaName(current.getIdhuerta()),
                            _db.getMunicipioName(current.getIdmunicipio()),
                            _db.getEmpaqueName(current.getId_empaque()),
                            _db.getPfaName(current.getidpfa()),
                            current.getFolioCincho(),

                            current.getIdhuerta(),
                            current.getIdmunicipio(),
                            current.getId_empaque(),
                            current.getId_cosechadora(),
                            current.getId_tipofruta(),
                            current.getId_ingeniero(),
                            current.getCajas1(),
                            current.getCajas2(),
                            current.getIdtipo(),
                            current.getCargabateria(),
                            current.getidpfa(),
                            amount,
                            current.getPeso1(),
                            current.getPeso2(),
                            current.getPesoaproximado());
                    requestStep += 11;
                }
                Presenter target;
                if (requestStep != 0) {
                    target = presenter;
                } else {
                    flag = blank;
                    data = null;
                    target = null;
                }
                BicoItemListener self;
                if (Integer.parseInt(flag) != 0) {
                    self = null;
                } else {
                    // requestStep is 11 after the data is built, so presenter always gets the data
                    // before send.
                    target.setRecibo(data);
                    self = this;
                }
                // send gets true here, while finishRequest passes false.
                self.presenter.send(true);
                // Closes only the helper opened at the start of this method.
                _db.close();
            }
        }
        else {
            // Date and time strings for the bico, then a location request before the action
            Calendar c = Calendar.getInstance();
            int field;
            int step2;
            String zero;
            if (Integer.parseInt("0") != 0) {
                zero = "0";
                field = 1;
                step2 = 5;
            } else {
                field = c.get(Calendar.YEAR);
                step2 = 3;
                zero = "0";
            }
            int year;
            if (step2 != 0) {
                int value = c.get(Calendar.MONTH);
                zero = "0";
                step2 = 0;
                year = field;
                field = value;
            } else {
                step2 += 12;
                year = 1;
            }
            int month;
            if (Integer.parseInt(zero) != 0) {
                step2 += 5;
                month = 1;
            } else {
                // Adds one to the zero-based Calendar.MONTH before it becomes month, as in onSend.
                field++;
                int value = c.get(Calendar.DATE);
                step2 += 13;
                month = field;
                field = value;
                zero = "0";
            }
            int day;
            if (step2 != 0) {
                int value = c.get(Calendar.SECOND);
                zero = "0";
                day = field;
                step2 = 0;
                field = value;
            } else {
                step2 += 15;
                day = 1;
            }
            int second;
            if (Integer.parseInt(zero) != 0) {
                step2 += 13;
                second = 1;
            } else {
                int value = c.get(Calendar.MINUTE);
                step2 += 11;
                zero = "0";
                second = field;
                field = value;
            }
            int minute;
            if (step2 != 0) {
                int value = c.get(Calendar.HOUR);
                zero = "0";
                step2 = 0;
                minute = field;
                field = value;
            } else {
                step2 += 11;
                minute = 1;
            }
            BicoListActivity target;
            if (Integer.parseInt(zero) != 0) {
                step2 += 12;
                target = null;
                field = 1;
            } else {
                target = outer;
                step2 += 11;
                zero = "0";
            }
            StringBuilder dateBuilder;
            if (step2 != 0) {
                dateBuilder = new StringBuilder();
                zero = "0";
                step2 = 0;
            } else {
                step2 += 13;
                dateBuilder = null;
            }
            if (Integer.parseInt(zero) != 0) {
                step2 += 7;
            } else {
                dateBuilder.append("");
                step2 += 5;
                zero = "0";
            }
            String separator1;
            if (step2 != 0) {
                dateBuilder.append(day);
                zero = "0";
                step2 = 0;
                separator1 = "";
            } else {
                step2 += 10;
                separator1 = null;
            }
            if (Integer.parseInt(zero) != 0) {
                step2 += 9;
                month = 1;
            } else {
                dateBuilder.append(separator1);
                step2 += 14;
                zero = "0";
            }
            String separator2;
            if (step2 != 0) {
                dateBuilder.append(month);
                zero = "0";
                step2 = 0;
                separator2 = "";
            } else {
                step2 += 5;
                separator2 = null;
            }
            if (Integer.parseInt(zero) != 0) {
                step2 += 15;
            } else {
                dateBuilder.append(separator2);
                dateBuilder.append(year);
                step2 += 5;
                zero = "0";
            }
            BicoItemListener self;
            if (step2 != 0) {
                target.date = dateBuilder.toString();
                self = this;
                zero = "0";
                step2 = 0;
            } else {
                step2 += 9;
                self = null;
            }
            BicoListActivity target2;
            StringBuilder timeBuilder;
            if (Integer.parseInt(zero) != 0) {
                step2 += 12;
                target2 = null;
                timeBuilder = null;
            } else {
                target2 = self.outer;
                timeBuilder = new StringBuilder();
                step2 += 11;
                zero = "0";
            }
            if (step2 != 0) {
                timeBuilder.append("");
                zero = "0";
                step2 = 0;
            } else {
                step2 += 13;
            }
            int check2 = Integer.parseInt(zero);
            String separator4 = "";
            String separator3;
            if (check2 != 0) {
                step2 += 14;
                separator3 = null;
            } else {
                // As in onSend, the parts are appended as hour (Calendar.HOUR, 0 to 11), minute
                // and second with empty separators and no padding.
                timeBuilder.append(field);
                step2 += 12;
                separator3 = "";
                zero = "0";
            }
            if (step2 != 0) {
                timeBuilder.append(separator3);
                zero = "0";
            } else {
                minute = 1;
            }
            if (Integer.parseInt(zero) != 0) {
                separator4 = null;
            } else {
                timeBuilder.append(minute);
            }
            // This value is replaced by the formatted current time a few steps below.
            target2.time = timeBuilder.append(separator4).append(second).toString();
            int key;
            // The pattern here comes from shift 28 and another decode index than in onSend, so
            // this path's time format may differ from that one.
            SimpleDateFormat sdf = new SimpleDateFormat(TextUtil.transform((key = TextUtil.randomKey()) * 4 % key != 0
                    ? StringDecoder.decode(3, "") : "", 28));
            int step3;
            BicoListActivity target3;
            String zero2;
            if (Integer.parseInt("0") != 0) {
                zero2 = "0";
                step3 = 10;
                sdf = null;
                target3 = null;
            } else {
                target3 = outer;
                step3 = 14;
                zero2 = "0";
            }
            String formatted;
            int step4;
            if (step3 != 0) {
                formatted = sdf.format(new Date());
                zero2 = "0";
                step4 = 0;
            } else {
                step4 = step3 + 6;
                formatted = null;
            }
            if (Integer.parseInt(zero2) != 0) {
                step4 += 7;
            } else {
                // Replaces the hand-built time on the activity with the SimpleDateFormat output
                // for the current moment.
                target3.time = formatted;
                target3 = outer;
                step4 += 4;
                zero2 = "0";
            }
            StringBuilder dateTimeBuilder;
            int step5;
            if (step4 != 0) {
                dateTimeBuilder = new StringBuilder();
                zero2 = "0";
                step5 = 0;
            } else {
                step5 = step4 + 13;
                dateTimeBuilder = null;
            }
            int step6;
            String part;
            if (Integer.parseInt(zero2) != 0) {
                step6 = step5 + 4;
                part = null;
            } else {
                part = outer.date;
                step6 = step5 + 10;
                zero2 = "0";
            }
            int step7;
            if (step6 != 0) {
                dateTimeBuilder.append(part);
                part = " ";
                zero2 = "0";
                step7 = 0;
            } else {
                step7 = step6 + 14;
            }
            int step8;
            BicoListActivity target4;
            if (Integer.parseInt(zero2) != 0) {
                step8 = step7 + 10;
                blank = zero2;
                target4 = null;
            } else {
                dateTimeBuilder.append(part);
                target4 = outer;
                step8 = step7 + 13;
            }
            String dateTime;
            if (step8 != 0) {
                // dateTime is the stored date, a space and the formatted time, as in onSend.
                dateTime = dateTimeBuilder.append(target4.time).toString();
            } else {
                requestStep = step8 + 13;
                flag = blank;
                dateTime = null;
            }
            if (Integer.parseInt(flag) != 0) {
                requestStep += 5;
            } else {
                target3.dateTime = dateTime;
                target3 = outer;
                requestStep += 4;
            }
            // Traced, requestStep is 4, so an ActionLocationCallback holding this listener, _db
            // and the bico is always installed.
            target3.setLocationRequester(
                    requestStep != 0 ? new LocationRequester(outer.context, new ActionLocationCallback(this, _db, bico)) : null);
            // This path does not close _db after starting the request; the callback holds it.
            outer.startLocationRequest();
        }
    }


}
