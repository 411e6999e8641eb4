/*
 * Drives the orchard lookup screen under Robolectric. setUp stores one orchard and its
 * municipality in the app database before the activity is built. Each test types a code into
 * editCodigo and clicks buttonBuscar through search. A matching code fills the name, locality and
 * surface fields and enables buttonMapa, which starts getGPS and finishes the screen. An unknown
 * code shows a toast and leaves the fields empty and the button disabled.
 */
package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.example.itsystems.projectsicoamovil.Models.Huertas;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VerificarOrtofotoTest {
    private VerificarOrtofoto activity;

    @Before
    public void setUp() {
        // The rows are written before buildActivity, so the search already finds them when the
        // screen runs.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertHuertas(Arrays.asList(new Gson().fromJson("{idHuerta:7,nombre:'La Loma',idMunicipio:3,idPredio:70,"
                + "codigo:'16102A00000017',hectareas:2.5,poligono:[{latitude:19.4,longitude:-102.0}]}", Huertas.class)));
        // The orchard's idMunicipio 3 matches this row, which is how editLocalidad shows the
        // municipality's name rather than its id.
        db.insertMunicipio(3, "Uruapan", "102");
        db.close();
        activity = Robolectric.buildActivity(VerificarOrtofoto.class).setup().get();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private void search(String code) {
        field(R.id.editCodigo).setText(code);
        activity.findViewById(R.id.buttonBuscar).performClick();
    }

    @Test
    public void orchardFoundAndShownOnTheMap() {
        search("16102A00000017");

        assertEquals("La Loma", field(R.id.editNombre).getText().toString());
        assertEquals("Uruapan", field(R.id.editLocalidad).getText().toString());
        // hectareas 2.5 from the JSON comes back as the text "2.5".
        assertEquals("2.5", field(R.id.editSuperficie).getText().toString());
        Button map = activity.findViewById(R.id.buttonMapa);
        assertTrue(map.isEnabled());

        map.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(getGPS.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void orchardNotFound() {
        // This code differs from the stored one only in its last two digits, and it still finds
        // nothing.
        search("16102A00000099");

        assertNotNull(ShadowToast.getLatestToast());
        assertEquals("", field(R.id.editNombre).getText().toString());
        assertFalse(activity.findViewById(R.id.buttonMapa).isEnabled());
    }
}
