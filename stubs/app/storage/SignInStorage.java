// Stand-in for Play services' sign-in Storage (renamed): the Google account last signed in on this device, kept in
// the app's shared preferences by its e-mail; none when nobody has signed in.
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInStorage {
    private static final String PREFERENCES = "com.google.android.gms.signin";
    private static final String DEFAULT_ACCOUNT = "defaultGoogleSignInAccount";
    private static SignInStorage instance;

    private final SharedPreferences preferences;

    private SignInStorage(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized SignInStorage getInstance(Context context) {
        if (instance == null) {
            instance = new SignInStorage(context.getApplicationContext());
        }
        return instance;
    }

    public GoogleSignInAccount getSavedAccount() {
        // The value is read as the e-mail here, while Play services keeps an id there and the
        // account JSON under another key.
        String email = preferences.getString(DEFAULT_ACCOUNT, null);
        return email == null ? null : new GoogleSignInAccount(email);
    }
}
