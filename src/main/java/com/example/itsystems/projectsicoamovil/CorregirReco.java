/*
 * Reads four session values from the launching intent into fields and shows only the inspector
 * record id in the layout's text view. Bundle.getInt returns 0 for a missing integer key, so a
 * missing record id is shown as 0.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.codec.StringDecoder;

/**
 * Replacement of an issued RELECO (work menu). Takes the session values the menu passes, under the menu's
 * keys, and shows the inspector's record id like the other screens.
 */
public class CorregirReco extends Activity {

    Integer caseId;
    Integer inspectorId;
    Integer inspectorRecordId;
    String sessionKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corregir_reco);
        Bundle extras = getIntent().getExtras();
        caseId = extras.getInt(StringDecoder.decode(5, ""));
        inspectorId = extras.getInt(StringDecoder.decode(63, ""));
        inspectorRecordId = extras.getInt(StringDecoder.decode(1881, ""));
        sessionKey = extras.getString(StringDecoder.decode(80, ""));
        ((TextView) findViewById(R.id.textView)).setText(String.valueOf(inspectorRecordId));
    }
}
