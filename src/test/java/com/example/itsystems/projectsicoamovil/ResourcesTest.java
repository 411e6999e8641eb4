/*
 * Inflates the welcome layout outside any activity and checks that its fab and name view exist and
 * that the app runs under its package name.
 */
package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void welcomeLayoutInflatesWithItsViews() {
        Context context = RuntimeEnvironment.getApplication();
        // A null parent inflates the layout as its own root without attaching it.
        View root = LayoutInflater.from(context).inflate(R.layout.lyt_bienvenido, null);
        assertNotNull(root.findViewById(R.id.fab));
        assertNotNull((TextView) root.findViewById(R.id.TxtViewNombre));
        assertEquals("com.example.itsystems.projectsicoamovil", context.getPackageName());
    }
}
