/*
 * Builds MainActivity and prints its visible views as text. Given a user, it types the
 * credentials, clicks Btn_Entrar and waits for the button to come back enabled. It then prints
 * what the server received, the latest toast, and the welcome screen if that one was started. The
 * server is stopped in finally whether the run returns early or fails.
 */
package com.example.itsystems.projectsicoamovil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.IcoaServer;

// The README's start command: starts the REST server stand-in, launches MainActivity under Robolectric and prints
// what the screen shows; with -Dstart.user and -Dstart.password it logs in and prints the next screen.
// Runs only when asked for (-Dstart.app).
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Without -Dstart.app the test counts as skipped, not failed, so normal builds pass over
        // it.
        Assume.assumeTrue(System.getProperty("start.app") != null);
        // Fixed port 18089, the one TestServer.start uses; no REST session is handed to
        // ApiRepository here.
        IcoaServer server = new IcoaServer().start(18089);
        try {
            MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
            print(login);
            String user = System.getProperty("start.user");
            if (user == null) {
                // Without a user only the login screen is printed.
                return;
            }
            ((EditText) login.findViewById(R.id.TxtUsuario)).setText(user);
            ((EditText) login.findViewById(R.id.TxtPassword)).setText(System.getProperty("start.password", ""));
            System.out.println("> Btn_Entrar");
            login.findViewById(R.id.Btn_Entrar).performClick();
            // The button coming back enabled marks the end of the login call; waitUntil gives up
            // after 15 s and the printing goes on anyway.
            TestServer.waitUntil(() -> login.findViewById(R.id.Btn_Entrar).isEnabled());
            System.out.println("server received: " + server.requests());
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            Intent next = shadowOf(login).getNextStartedActivity();
            // Only a start of claas_bienvenido is followed; any other next screen, or none, is not
            // printed.
            if (next != null && next.getComponent().getClassName().equals(claas_bienvenido.class.getName())) {
                print(Robolectric.buildActivity(claas_bienvenido.class, next).setup().get());
            }
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        // android.R.id.content skips the window decor and starts at the app's own layout.
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so they print through this branch with their
        // text.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // The text if there is any, else the hint in parentheses, else nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            System.out.println(indent + view.getClass().getSimpleName() + " " + idName(view) + ": " + shown);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children print at the same indent, so the output is a flat list in layout order.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        } else {
            System.out.println(indent + view.getClass().getSimpleName() + " " + idName(view));
        }
    }

    private static String idName(View view) {
        // A view without an id prints an empty name; others print their resource entry name, such
        // as TxtUsuario.
        return view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
    }
}
