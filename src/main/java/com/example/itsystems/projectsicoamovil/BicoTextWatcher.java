/*
 * Reacts to each edit of the code field on a class_bico screen and classifies what the user typed
 * by its length. A one-to-six-character entry gets a short toast and a cleared field. Longer or
 * shorter entries containing a marker text are rejected, and a seven-character entry starts a
 * lookup. The lookup builds a composite code, checks previously issued records through
 * DatabaseHelper, and then branches on a prefix and a stored status. Depending on the result it
 * sets the activity's public fields (modoOnline, estadoFoco, intentoId, idPersona), enables or
 * disables txtBico, shows toasts, or shows the activity's shared builderAlerta dialog. Any
 * exception along the way ends in a single error toast.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.TextUtil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.itsystems.projectsicoamovil.Models.RecoEmitidoPrevio;

import java.util.List;

import strings.StringDecoder;

/**
 * Keeps the screen and helper it was constructed with. Only afterTextChanged does work, and it
 * reads and writes class_bico's public fields directly, so those fields form the state shared with
 * the activity and with the click listeners created here.
 */
class BicoTextWatcher implements TextWatcher {
    /**
     * Screen whose txtBico is watched. It supplies the context for toasts and dialogs and receives
     * the lookup results.
     */
    final class_bico bicoActivity;
    /**
     * Helper handed in by the caller. Here it is used only to read the parameters that supply the
     * letter for the composite code, while the queries go through helpers this class opens and
     * closes itself.
     */
    final DatabaseHelper bicoDb;

    /**
     * Stores both references without checks. A null activity makes afterTextChanged throw and then
     * throw again inside its catch block, which also dereferences bicoActivity.
     */
    BicoTextWatcher(class_bico activity, DatabaseHelper db) {
        this.bicoActivity = activity;
        this.bicoDb = db;
    }

    /**
     * No-op; all handling waits until the edit is complete in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * No-op for the same reason as beforeTextChanged.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs after every edit, including edits this method makes itself. Calling setText on txtBico
     * notifies its watchers, so clearing the field calls back in with an empty Editable and each
     * branch must tolerate a length of 0.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // A single try wraps the whole method. A database error, a NumberFormatException from
        // parsing the field text, or an ArithmeticException when a key from TextUtil.randomKey is
        // zero all end in the error toast instead of propagating out of the text callback.
        try {
            // The length is read once on entry. Later branches keep using it even after this call
            // has cleared the field, so they act on the length seen at the start.
            int len = s.length();
            int flag = Integer.parseInt("0");
            String guard = "0";
            String pending;
            class_bico activity;
            int step;
            if (flag != 0) {
                pending = "0";
                len = 1;
                activity = null;
                step = 6;
            } else {
                activity = bicoActivity;
                pending = "0";
                step = 9;
            }
            String strBico;
            // step is non-zero here, so the field text is read from the activity's txtBico and
            // pending stays "0".
            if (step != 0) {
                strBico = activity.txtBico.getText().toString();
                pending = "0";
            } else {
                strBico = null;
            }
            // flag2 is 0, so strBicoF gets the full field text and strBico is reset to the empty
            // string. strBico only gets content again through the over-seven-character case below.
            int flag2 = Integer.parseInt(pending);
            String emptyText = "";
            String strBicoF;
            if (flag2 != 0) {
                strBicoF = null;
            } else {
                strBicoF = strBico;
                strBico = "";
            }
            int offset = 0;
            // Only for entries longer than seven characters. If the full text contains the
            // transformed marker, strBico becomes the first four characters of the field. For
            // example, a nine-character entry that matches yields its four-character head.
            if (len > 7) {
                int longKey = TextUtil.randomKey();
                if (strBicoF.contains(TextUtil.transform(longKey * 2 % longKey == 0 ? "" : StringDecoder.decode(88, ""), 56))) {
                    class_bico current = bicoActivity;
                    strBico = (Integer.parseInt("0") != 0 ? null : current.txtBico.getText()).subSequence(0, 4).toString();
                }
            }
            int key = TextUtil.randomKey();
            int remainder = key * 2 % key;
            String emptyKey = "";
            if (strBico.equals(TextUtil.transform(remainder != 0 ? StringDecoder.decode(69, "") : "", 107))) {
                DatabaseHelper db = new DatabaseHelper(bicoActivity.getApplicationContext());
                class_bico target;
                if (Integer.parseInt("0") != 0) {
                    db = null;
                    target = null;
                } else {
                    target = bicoActivity;
                }
                // Marks the screen as online before the focus state is looked up.
                target.modoOnline = true;
                int foco;
                class_bico focoTarget;
                if (Integer.parseInt("0") != 0) {
                    foco = 1;
                    focoTarget = null;
                } else {
                    focoTarget = bicoActivity;
                    foco = db.getEstadoFoco(s.toString());
                }
                focoTarget.estadoFoco = foco;
                db.close();
            } else if (len == 1 || len < 7 && len > 0) {
                Activity current = bicoActivity;
                int base;
                int divisor;
                Context context;
                if (Integer.parseInt("0") != 0) {
                    base = 1;
                    divisor = 1;
                    context = null;
                } else {
                    // Toasts here use the application context, so they do not depend on the
                    // activity window.
                    context = current.getApplicationContext();
                    base = TextUtil.randomKey();
                    divisor = base;
                }
                String message;
                // The message is chosen by whether base * 4 % divisor is non-zero and then passed
                // through TextUtil.transform. If the key is 0, the modulo throws and the catch
                // block handles it.
                if (base * 4 % divisor != 0) {
                    message = StringDecoder.decode(105, "");
                } else {
                    message = "";
                }
                String shortGuard;
                int stage;
                if (Integer.parseInt("0") != 0) {
                    shortGuard = "0";
                    stage = 4;
                } else {
                    message = TextUtil.transform(message, 55);
                    shortGuard = "0";
                    stage = 15;
                }
                if (stage != 0) {
                    // stage is 15 at this point, so the toast is shown before the field is emptied
                    // on the next statement. That clear re-enters this watcher with a length of 0.
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    shortGuard = "0";
                }
                (Integer.parseInt(shortGuard) != 0 ? null : bicoActivity.txtBico).setText("", TextView.BufferType.EDITABLE);
            }
            int toastStep = 2;
            // Every length other than 7, including 0 and lengths over 7, is searched for a second
            // transformed marker. On a match the user is told, the field is cleared, and the
            // method returns before the full-code path can run.
            if (len != 7) {
                int invalidKey = TextUtil.randomKey();
                if (strBicoF.contains(TextUtil.transform(invalidKey * 3 % invalidKey == 0 ? "" : StringDecoder.decode(11, ""), -105))) {
                    Activity current = bicoActivity;
                    Context context;
                    int base;
                    int divisor;
                    if (Integer.parseInt("0") != 0) {
                        context = null;
                        base = 1;
                        divisor = 1;
                    } else {
                        context = current.getApplicationContext();
                        base = TextUtil.randomKey();
                        divisor = base;
                    }
                    String message;
                    if (base * 2 % divisor != 0) {
                        message = StringDecoder.decode(100, "");
                    } else {
                        message = "";
                    }
                    int stage;
                    if (Integer.parseInt("0") != 0) {
                        guard = "0";
                        stage = 14;
                    } else {
                        message = TextUtil.transform(message, 4);
                        stage = 10;
                    }
                    if (stage != 0) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        guard = "0";
                    }
                    (Integer.parseInt(guard) != 0 ? null : bicoActivity.txtBico).setText("", TextView.BufferType.EDITABLE);
                    // Returning here skips the seven-character lookup, because len is the length
                    // on entry and may still equal 7 in the re-entrant call.
                    return;
                }
            }
            if (len == 7) {
                int fullKey = TextUtil.randomKey();
                // The lookup proceeds only when the entry does not contain this transformed
                // marker. Otherwise nothing further happens for this edit.
                if (!strBicoF.contains(TextUtil.transform(fullKey * 3 % fullKey != 0 ? TextUtil.transform("", 21) : "", 323))) {
                    DatabaseHelper db = new DatabaseHelper(bicoActivity.getApplicationContext());
                    class_bico target;
                    int stage;
                    String innerGuard;
                    if (Integer.parseInt("0") != 0) {
                        innerGuard = "0";
                        db = null;
                        target = null;
                        stage = 10;
                    } else {
                        target = bicoActivity;
                        innerGuard = "0";
                        stage = 15;
                    }
                    BicoTextWatcher watcher;
                    int counter;
                    if (stage != 0) {
                        target.modoOnline = false;
                        watcher = this;
                        innerGuard = "0";
                        counter = 0;
                    } else {
                        counter = stage + 14;
                        watcher = null;
                    }
                    class_bico personTarget;
                    String personId;
                    if (Integer.parseInt(innerGuard) != 0) {
                        counter += 6;
                        personTarget = null;
                        personId = null;
                    } else {
                        personTarget = watcher.bicoActivity;
                        personId = s.toString();
                        counter += 6;
                        innerGuard = "0";
                    }
                    // Bico code: first two characters, separator, configured letter, remaining five characters
                    StringBuilder bicoBuilder;
                    if (counter != 0) {
                        // idPersona receives the raw seven-character entry, not the composed code.
                        personTarget.idPersona = personId;
                        bicoBuilder = new StringBuilder();
                        innerGuard = "0";
                        counter = 0;
                    } else {
                        counter += 8;
                        bicoBuilder = null;
                    }
                    int prefixCounter;
                    CharSequence prefix;
                    if (Integer.parseInt(innerGuard) != 0) {
                        prefixCounter = counter + 6;
                        prefix = null;
                    } else {
                        // The first two typed characters become the head of the composite code.
                        prefix = s.subSequence(0, 2);
                        prefixCounter = counter + 7;
                        innerGuard = "0";
                    }
                    String separator;
                    int separatorCounter;
                    if (prefixCounter != 0) {
                        bicoBuilder.append((Object) prefix);
                        // The separator is the empty string, so the head is followed directly by
                        // the letter.
                        separator = "";
                        innerGuard = "0";
                        separatorCounter = 0;
                    } else {
                        separatorCounter = prefixCounter + 6;
                        separator = null;
                    }
                    DatabaseHelper helper;
                    if (Integer.parseInt(innerGuard) != 0) {
                        separatorCounter += 9;
                        helper = null;
                    } else {
                        bicoBuilder.append(separator);
                        helper = bicoDb;
                        separatorCounter += 8;
                        innerGuard = "0";
                    }
                    int letterCounter;
                    if (separatorCounter != 0) {
                        // The letter comes from the parameters read through bicoDb. Whatever
                        // getParametros().isLetraBico() returns is appended as its string form.
                        bicoBuilder.append(helper.getParametros().isLetraBico());
                        innerGuard = "0";
                        letterCounter = 0;
                    } else {
                        letterCounter = separatorCounter + 14;
                    }
                    int suffixCounter;
                    CharSequence suffix;
                    if (Integer.parseInt(innerGuard) != 0) {
                        suffixCounter = letterCounter + 4;
                        suffix = null;
                    } else {
                        // Characters 2 to 6 of the entry form the tail. For example, "1234567"
                        // gives "12", then the letter, then "34567".
                        suffix = s.subSequence(2, 7);
                        suffixCounter = letterCounter + 7;
                    }
                    String bico;
                    if (suffixCounter != 0) {
                        // Completes the code that is used for the status lookups and the dialog
                        // listener below.
                        bico = bicoBuilder.append((Object) suffix).toString();
                    } else {
                        bico = null;
                    }
                    String extract = s.subSequence(0, 4).toString();
                    int extractKey = TextUtil.randomKey();
                    if (!extract.equals(TextUtil.transform(extractKey * 3 % extractKey != 0 ? TextUtil.transform("", 84) : "", 3))) {
                        int fallbackKey = TextUtil.randomKey();
                        extract = TextUtil.transform(fallbackKey * 5 % fallbackKey != 0 ? StringDecoder.decode(115, "") : "", 27);
                    }
                    int textStage;
                    Editable bicoText;
                    if (Integer.parseInt("0") != 0) {
                        textStage = 13;
                        bicoText = null;
                    } else {
                        // The record lookup parses the field's current text as an int. A
                        // non-numeric or too-large entry throws NumberFormatException, which lands
                        // in the catch block.
                        bicoText = bicoActivity.txtBico.getText();
                        textStage = 4;
                    }
                    // getRecosEmitidos is keyed by the numeric entry, and a null or empty result
                    // sends control to the prefix and status checks.
                    List<RecoEmitidoPrevio> recos = db.getRecosEmitidos(textStage != 0 ? Integer.parseInt(bicoText.toString()) : 1);
                    int statusIndex = -1;
                    // If any previously issued record exists, only the first one is shown. Its
                    // name, code, value, description, notes and status are joined behind
                    // transformed labels. No prefix or status logic runs in this case.
                    if (recos != null && recos.size() > 0) {
                        // This builder is constructed with the activity rather than the
                        // application context, because an AlertDialog needs an activity window.
                        AlertDialog.Builder builder = new AlertDialog.Builder(bicoActivity);
                        int a = TextUtil.randomKey();
                        builder.setTitle(TextUtil.transform(a * 4 % a == 0 ? ""
                                : StringDecoder.decode(43, ""), -61));
                        StringBuilder msgAlert = new StringBuilder();
                        a = TextUtil.randomKey();
                        msgAlert.append(TextUtil.transform(a * 2 % a == 0 ? ""
                                : StringDecoder.decode(11, ""), 1325)).append(recos.get(0).getName());
                        a = TextUtil.randomKey();
                        msgAlert.append(TextUtil.transform(a * 3 % a != 0 ? TextUtil.transform("", 55)
                                : "", -1)).append(recos.get(0).getCode());
                        a = TextUtil.randomKey();
                        msgAlert.append(TextUtil.transform(a * 4 % a != 0 ? TextUtil.transform("", 56)
                                : "", 91)).append(recos.get(0).getValue());
                        a = TextUtil.randomKey();
                        msgAlert.append(TextUtil.transform(a * 2 % a != 0 ? TextUtil.transform("", 59)
                                : "", 55)).append(recos.get(0).getDescription());
                        a = TextUtil.randomKey();
                        msgAlert.append(TextUtil.transform(a * 3 % a != 0 ? StringDecoder.decode(78, "")
                                : "", 73)).append(recos.get(0).getNotes());
                        a = TextUtil.randomKey();
                        builder.setMessage(msgAlert.append(TextUtil.transform(a * 3 % a == 0 ? ""
                                : StringDecoder.decode(41, ""), 78)).append(recos.get(0).getStatus()).append("").toString());
                        a = TextUtil.randomKey();
                        builder.setNegativeButton(TextUtil.transform(a * 3 % a != 0
                                ? StringDecoder.decode(6, "") : "", -66),
                                new CancelClickListener(this));
                        (Integer.parseInt("0") != 0 ? null : builder.create()).show();
                        // The helper is closed before the dialog is interacted with, so the
                        // listeners cannot use it.
                        db.close();
                    } else {
                        // The prefix is classified by hashCode first, and equals then confirms the
                        // match. prefixIndex becomes 0 or 1 for the two recognised prefixes and -1
                        // for anything else.
                        int hash = extract.hashCode();
                        int prefixIndex;
                        if (hash != 47692) {
                            if (hash == 1754349) {
                                int prefixKey = TextUtil.randomKey();
                                if (extract.equals(TextUtil.transform(prefixKey * 2 % prefixKey != 0
                                        ? StringDecoder.decode(83, "") : emptyKey, 203))) {
                                    prefixIndex = 1;
                                } else {
                                    prefixIndex = -1;
                                }
                            } else {
                                prefixIndex = -1;
                            }
                        } else {
                            int prefixKey = TextUtil.randomKey();
                            if (extract.equals(TextUtil.transform(prefixKey * 2 % prefixKey == 0 ? "" : StringDecoder.decode(41, ""), 40))) {
                                prefixIndex = 0;
                            } else {
                                prefixIndex = -1;
                            }
                        }
                        // -1 rejects the entry with a toast and a cleared field. 1 switches to
                        // online mode using the raw entry. 0 goes on to the stored status of the
                        // composed code.
                        if (prefixIndex != 0) {
                            if (prefixIndex != 1) {
                                Activity current = bicoActivity;
                                Context context;
                                int base;
                                int divisor;
                                if (Integer.parseInt("0") != 0) {
                                    context = null;
                                    base = 1;
                                    divisor = 1;
                                } else {
                                    context = current.getApplicationContext();
                                    base = TextUtil.randomKey();
                                    divisor = base;
                                }
                                String message;
                                // The toast text depends on base * 5 % divisor and a transform,
                                // and like the others it throws when the key is 0.
                                if (base * 5 % divisor != 0) {
                                    message = TextUtil.transform("", 68);
                                } else {
                                    message = "";
                                }
                                int errorStage;
                                if (Integer.parseInt("0") != 0) {
                                    errorStage = 6;
                                } else {
                                    message = TextUtil.transform(message, 116);
                                    errorStage = 14;
                                }
                                if (errorStage != 0) {
                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                }
                                bicoActivity.txtBico.setText("");
                                db.close();
                                return;
                            }
                            db.close();
                            db = new DatabaseHelper(bicoActivity.getApplicationContext());
                            class_bico onlineTarget;
                            if (Integer.parseInt("0") != 0) {
                                db = null;
                                onlineTarget = null;
                            } else {
                                onlineTarget = bicoActivity;
                            }
                            onlineTarget.modoOnline = true;
                            int foco;
                            class_bico focoTarget;
                            if (Integer.parseInt("0") != 0) {
                                foco = 1;
                                focoTarget = null;
                            } else {
                                focoTarget = bicoActivity;
                                foco = db.getEstadoFoco(s.toString());
                            }
                            focoTarget.estadoFoco = foco;
                        } else if (!db.getBicoStatus(bico).equals("")) {
                            class_bico focoTarget = bicoActivity;
                            String statusGuard;
                            int foco;
                            int focoStage;
                            if (Integer.parseInt("0") != 0) {
                                statusGuard = "0";
                                foco = 1;
                                focoStage = 4;
                            } else {
                                // Unlike the online branch, the focus state here is keyed by the
                                // composed code.
                                foco = db.getEstadoFoco(bico);
                                focoStage = 12;
                                statusGuard = "0";
                            }
                            int intentoCounter;
                            if (focoStage != 0) {
                                focoTarget.estadoFoco = foco;
                                focoTarget = bicoActivity;
                                statusGuard = "0";
                                intentoCounter = 0;
                            } else {
                                intentoCounter = focoStage + 5;
                            }
                            int statusCounter;
                            int intento;
                            if (Integer.parseInt(statusGuard) != 0) {
                                statusCounter = intentoCounter + 7;
                                intento = 1;
                            } else {
                                intento = db.getIntentoId(bicoActivity.estadoFoco);
                                statusCounter = intentoCounter + 2;
                            }
                            String status;
                            if (statusCounter != 0) {
                                focoTarget.intentoId = intento;
                                // The status is queried a second time, after the focus and attempt
                                // fields have been updated.
                                status = db.getBicoStatus(bico);
                            } else {
                                status = null;
                            }
                            // As with the prefix, the status is matched by hashCode and then
                            // confirmed with equals. statusIndex ends up 0, 1, 2 or 3, or stays -1
                            // when nothing matches. In that case no further action follows except
                            // closing the helper.
                            int statusHash = status.hashCode();
                            if (statusHash != 65) {
                                if (statusHash != 67) {
                                    if (statusHash != 70) {
                                        if (statusHash == 80 && status.equals("")) {
                                            statusIndex = 1;
                                        }
                                    } else if (status.equals("")) {
                                        statusIndex = 3;
                                    }
                                } else if (status.equals("")) {
                                    statusIndex = 2;
                                }
                            } else if (status.equals("")) {
                                statusIndex = 0;
                            }
                            // 0 disables the field. 1 shows the confirmation dialog. 2 and 3 clear
                            // and re-enable the field with a long toast.
                            if (statusIndex != 0) {
                                if (statusIndex != 1) {
                                    class_bico enableTarget;
                                    if (statusIndex != 2) {
                                        if (statusIndex == 3) {
                                            class_bico fieldOwner = bicoActivity;
                                            int fieldStage;
                                            EditText field;
                                            if (Integer.parseInt("0") != 0) {
                                                guard = "0";
                                                fieldStage = 13;
                                                field = null;
                                                emptyText = null;
                                            } else {
                                                field = fieldOwner.txtBico;
                                                fieldStage = 14;
                                            }
                                            BicoTextWatcher self;
                                            if (fieldStage != 0) {
                                                // Clearing here re-enters the watcher with an empty
                                                // field before the toast is built.
                                                field.setText(emptyText, TextView.BufferType.EDITABLE);
                                                self = this;
                                                guard = "0";
                                            } else {
                                                self = null;
                                            }
                                            Context toastContext;
                                            int toastKey;
                                            if (Integer.parseInt(guard) != 0) {
                                                toastContext = null;
                                                toastKey = 1;
                                            } else {
                                                toastContext = self.bicoActivity.getApplicationContext();
                                                toastKey = TextUtil.randomKey();
                                            }
                                            String toastMessage;
                                            if (toastKey * 5 % toastKey == 0) {
                                                toastMessage = "";
                                            } else {
                                                toastMessage = TextUtil.transform("", 23);
                                            }
                                            if (Integer.parseInt("0") != 0) {
                                                toastStep = 8;
                                            } else {
                                                toastMessage = TextUtil.transform(toastMessage, 405);
                                            }
                                            if (toastStep != 0) {
                                                Toast.makeText(toastContext, toastMessage, Toast.LENGTH_LONG).show();
                                            }
                                            enableTarget = bicoActivity;
                                            // The field is re-enabled so the user can type a new
                                            // code after the rejection.
                                            enableTarget.txtBico.setEnabled(true);
                                        }
                                    } else {
                                        class_bico fieldOwner = bicoActivity;
                                        int fieldStage;
                                        EditText field;
                                        if (Integer.parseInt("0") != 0) {
                                            guard = "0";
                                            fieldStage = 13;
                                            field = null;
                                            emptyText = null;
                                        } else {
                                            field = fieldOwner.txtBico;
                                            fieldStage = 9;
                                        }
                                        BicoTextWatcher self;
                                        if (fieldStage != 0) {
                                            // Same clear-and-notify sequence as the status-3
                                            // branch, with its own transformed long message.
                                            field.setText(emptyText, TextView.BufferType.EDITABLE);
                                            self = this;
                                            guard = "0";
                                        } else {
                                            self = null;
                                        }
                                        Context toastContext;
                                        int toastKey;
                                        if (Integer.parseInt(guard) != 0) {
                                            toastContext = null;
                                            toastKey = 1;
                                        } else {
                                            toastContext = self.bicoActivity.getApplicationContext();
                                            toastKey = TextUtil.randomKey();
                                        }
                                        String toastMessage;
                                        if (toastKey * 2 % toastKey != 0) {
                                            toastMessage = TextUtil.transform("", 66);
                                        } else {
                                            toastMessage = "";
                                        }
                                        int toastStage;
                                        if (Integer.parseInt("0") != 0) {
                                            toastStage = 8;
                                        } else {
                                            toastMessage = TextUtil.transform(toastMessage, 17);
                                            toastStage = 4;
                                        }
                                        if (toastStage != 0) {
                                            Toast.makeText(toastContext, toastMessage, Toast.LENGTH_LONG).show();
                                        }
                                        enableTarget = bicoActivity;
                                        // The field is re-enabled after the toast, matching the
                                        // status-3 branch.
                                        enableTarget.txtBico.setEnabled(true);
                                    }
                                } else {
                                    class_bico dialogOwner = bicoActivity;
                                    AlertDialog.Builder alertBuilder;
                                    int titleDivisor;
                                    int titleKey;
                                    if (Integer.parseInt("0") != 0) {
                                        alertBuilder = null;
                                        titleDivisor = 1;
                                        titleKey = 1;
                                    } else {
                                        // The dialog is configured on the activity's shared
                                        // builderAlerta. Each setter overwrites what an earlier
                                        // call put on the same builder, so title, message, buttons
                                        // and cancelability are all set again on every pass.
                                        alertBuilder = dialogOwner.builderAlerta;
                                        titleKey = TextUtil.randomKey();
                                        titleDivisor = titleKey;
                                    }
                                    String title;
                                    if (titleKey * 2 % titleDivisor == 0) {
                                        title = "";
                                    } else {
                                        title = TextUtil.transform("", 36);
                                    }
                                    int titleStage;
                                    String titleGuard;
                                    if (Integer.parseInt("0") != 0) {
                                        titleStage = 12;
                                        titleGuard = "0";
                                    } else {
                                        title = TextUtil.transform(title, 5);
                                        titleGuard = "0";
                                        titleStage = 8;
                                    }
                                    BicoTextWatcher self;
                                    if (titleStage != 0) {
                                        alertBuilder.setTitle(title);
                                        self = this;
                                        titleGuard = "0";
                                    } else {
                                        self = null;
                                    }
                                    AlertDialog.Builder messageBuilder;
                                    int messageKey;
                                    if (Integer.parseInt(titleGuard) != 0) {
                                        messageBuilder = null;
                                        messageKey = 1;
                                    } else {
                                        messageBuilder = self.bicoActivity.builderAlerta;
                                        messageKey = TextUtil.randomKey();
                                    }
                                    String alertMessage;
                                    if (messageKey * 3 % messageKey == 0) {
                                        alertMessage = "";
                                    } else {
                                        alertMessage = StringDecoder.decode(98, "");
                                    }
                                    String dialogGuard;
                                    int messageStage;
                                    if (Integer.parseInt("0") != 0) {
                                        dialogGuard = "0";
                                        messageStage = 4;
                                    } else {
                                        alertMessage = TextUtil.transform(alertMessage, 4);
                                        dialogGuard = "0";
                                        messageStage = 8;
                                    }
                                    BicoTextWatcher messageSelf;
                                    int cancelCounter;
                                    if (messageStage != 0) {
                                        messageBuilder.setMessage(alertMessage);
                                        messageSelf = this;
                                        dialogGuard = "0";
                                        cancelCounter = 0;
                                    } else {
                                        cancelCounter = messageStage + 14;
                                        messageSelf = null;
                                    }
                                    int cancelStage;
                                    AlertDialog.Builder cancelBuilder;
                                    if (Integer.parseInt(dialogGuard) != 0) {
                                        cancelStage = cancelCounter + 10;
                                        cancelBuilder = null;
                                    } else {
                                        cancelBuilder = messageSelf.bicoActivity.builderAlerta;
                                        cancelStage = cancelCounter + 15;
                                        dialogGuard = "0";
                                    }
                                    BicoTextWatcher cancelSelf;
                                    if (cancelStage != 0) {
                                        // The dialog cannot be dismissed with back or an outside
                                        // tap, so the user must pick one of the two buttons.
                                        cancelBuilder.setCancelable(false);
                                        cancelSelf = this;
                                        dialogGuard = "0";
                                    } else {
                                        cancelSelf = null;
                                    }
                                    AlertDialog.Builder positiveBuilder;
                                    int positiveKey;
                                    if (Integer.parseInt(dialogGuard) != 0) {
                                        positiveBuilder = null;
                                        positiveKey = 1;
                                    } else {
                                        positiveBuilder = cancelSelf.bicoActivity.builderAlerta;
                                        positiveKey = TextUtil.randomKey();
                                    }
                                    String positiveText;
                                    if (positiveKey * 3 % positiveKey == 0) {
                                        positiveText = "";
                                    } else {
                                        positiveText = StringDecoder.decode(122, "");
                                    }
                                    String positiveGuard;
                                    int positiveStage;
                                    if (Integer.parseInt("0") != 0) {
                                        positiveGuard = "0";
                                        positiveStage = 9;
                                    } else {
                                        positiveText = TextUtil.transform(positiveText, -36);
                                        positiveGuard = "0";
                                        positiveStage = 3;
                                    }
                                    OpenInfoClickListener openListener;
                                    if (positiveStage != 0) {
                                        // The positive listener receives the composed code so that
                                        // it can act on that specific code.
                                        openListener = new OpenInfoClickListener(this, bico);
                                        positiveGuard = "0";
                                    } else {
                                        offset = positiveStage + 5;
                                        openListener = null;
                                    }
                                    int negativeCounter;
                                    BicoTextWatcher positiveSelf;
                                    if (Integer.parseInt(positiveGuard) != 0) {
                                        negativeCounter = offset + 15;
                                        positiveSelf = null;
                                    } else {
                                        positiveBuilder.setPositiveButton(positiveText, openListener);
                                        negativeCounter = offset + 7;
                                        positiveSelf = this;
                                    }
                                    AlertDialog.Builder negativeBuilder;
                                    int negativeKey;
                                    if (negativeCounter != 0) {
                                        negativeBuilder = positiveSelf.bicoActivity.builderAlerta;
                                        negativeKey = TextUtil.randomKey();
                                    } else {
                                        negativeBuilder = null;
                                        negativeKey = 1;
                                    }
                                    String negativeText;
                                    if (negativeKey * 2 % negativeKey != 0) {
                                        negativeText = StringDecoder.decode(36, "");
                                    } else {
                                        negativeText = "";
                                    }
                                    int negativeStage;
                                    if (Integer.parseInt("0") != 0) {
                                        guard = "0";
                                        negativeStage = 13;
                                    } else {
                                        // The negative label goes through the same
                                        // choose-then-transform steps as the other labels.
                                        negativeText = TextUtil.transform(negativeText, 1435);
                                        negativeStage = 6;
                                    }
                                    ResetFieldClickListener resetListener;
                                    if (negativeStage != 0) {
                                        // The negative button gets a listener built from this
                                        // watcher.
                                        resetListener = new ResetFieldClickListener(this);
                                        guard = "0";
                                    } else {
                                        resetListener = null;
                                    }
                                    BicoTextWatcher negativeSelf;
                                    if (Integer.parseInt(guard) != 0) {
                                        negativeSelf = null;
                                    } else {
                                        negativeBuilder.setNegativeButton(negativeText, resetListener);
                                        negativeSelf = this;
                                    }
                                    negativeSelf.bicoActivity.builderAlerta.show();
                                }
                            } else {
                                // A recognised status at index 0 locks the field and leaves its
                                // text in place.
                                bicoActivity.txtBico.setEnabled(false);
                            }
                        } else {
                            class_bico fieldOwner = bicoActivity;
                            if (Integer.parseInt("0") == 0) {
                                // The field is disabled before its text is replaced, so the user
                                // cannot edit it while the watcher runs again on the new text.
                                fieldOwner.txtBico.setEnabled(false);
                            }
                            // Writing the composed code into the field re-enters this watcher with
                            // that code as the new text.
                            bicoActivity.txtBico.setText(bico, TextView.BufferType.EDITABLE);
                        }
                        // Closes whichever helper is current: the lookup helper, or the one
                        // reopened in the prefix-1 branch.
                        db.close();
                    }
                }
            }
        } catch (Exception err) {
            // Any exception above lands here. The activity's application context is the toast
            // context, so a null bicoActivity would throw again from inside this handler.
            Context context;
            int errorKey;
            if (Integer.parseInt("0") != 0) {
                context = null;
                errorKey = 1;
            } else {
                context = bicoActivity.getApplicationContext();
                errorKey = TextUtil.randomKey();
            }
            // The user sees one long toast with a transformed message, and the field keeps
            // whatever text it had.
            Toast.makeText(context,
                    TextUtil.transform(errorKey * 2 % errorKey == 0 ? "" : TextUtil.transform("", 112), 24), Toast.LENGTH_LONG).show();
        }
    }
}
