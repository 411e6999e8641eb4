package app.ui;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;

import cipher.StringCipher;
import strings.StringDecoder;

class ObservationClickListener implements View.OnClickListener {
    final EvidenciaAdapter adapter;

    ObservationClickListener(EvidenciaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        String observation = "", fullObs;

        DatabaseHelper dbHelper = new DatabaseHelper(this.adapter.context);

        fullObs = dbHelper.getObservation(this.adapter.huerto.getId());

        String[] name = null;

        // The stored value has the form "<name>@<comment>"
        if (fullObs.contains("@")) {
            name = fullObs.split("@", 2);
            this.adapter.nombre = name[0];
            if (name.length > 1) observation = name[1];
        } else {
            this.adapter.nombre = fullObs;
        }

        this.adapter.comentario = observation;

        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(this.adapter.context);

        int titleKey = StringDecoder.key();
        alert.setTitle(StringDecoder.decode(titleKey * 4 % titleKey == 0 ? "Uyoxliabklj`u'llf+ob|{u"
                : StringDecoder.decode("o=97:7g`+>81i&8<<k=s#&$8'#(}(\".*|z56", 126), 26));

        final EditText input = new EditText(this.adapter.context);
        int hintKey = StringDecoder.key();
        input.setHint(StringDecoder.decode(hintKey * 3 % hintKey != 0
                ? StringCipher.decode(51, "\"-'8&.!4-,3,+w") : "\u0002;*8\".(n.!$\u00bf}z{", -25));
        input.setLines(3);
        input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(500) });
        input.setText(this.adapter.nombre);

        alert.setView(input);

        int positiveKey = StringDecoder.key();
        alert.setPositiveButton(StringDecoder.decode(positiveKey * 2 % positiveKey == 0 ? "Kxo}tp`"
                : StringCipher.decode(92, ":9j9zw&u'\u007f%w)(p\u007f{t*u1b76nd5ejc;?m9d;c9a"), 12),
                new ObservationSaveListener(this, input, dbHelper));

        int negativeKey = StringDecoder.key();
        alert.setNegativeButton(StringDecoder.decode(negativeKey * 3 % negativeKey != 0
                ? StringCipher.decode(93, "?ji!q$pvhw~z+g\u007f\u007fuwbife5ygona=mij?j>5") : "\0%+%\"$(8", 2115),
                new ObservationCancelListener(this));

        alert.show();
    }
}
