package app.api2;

import android.content.Context;

import app.date.PrefsHelper;

import app.location.TextUtil;

import app.text.StringDecoder;

public class AppConfig {
    private static final AppConfig INSTANCE;
    static {
        try {
            INSTANCE = new AppConfig();
        }
        catch (LookupException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
    /**
     * Both settings stay null until init runs, and the getters return them as they are.
     */
    String user;
    String password;
    private Context context;

    /**
     * Devuelve una referencia a la instancia única de esta clase.
     */
    public static synchronized AppConfig getInstance() {
        return INSTANCE;
    }

    public String getPassword() { return password; }
    public String getUser() { return user; }

    /**
     * Inicializa el estado interno de la configuración a partir de los valores
     * almacenados en las preferencias de usuario.
     */
    public void init(Context context) {
        // A null argument keeps the previously stored context, which both preference reads below use.
        if (context != null) {
            this.context = context;
        }
        int seed = TextUtil.seed();
        // Each setting is read under a key built at run time, with an empty string passed as the
        // fallback argument.
        user = PrefsHelper.getStringPref(this.context,
                TextUtil.transform(seed * 5 % seed != 0
                        ? TextUtil.transform("sr\"~#(*($$'1`79fa>>209>j7l7s (r-s#-)}.}", 21)
                        : "qvs", 4), "");
        int seed2 = TextUtil.seed();
        password = PrefsHelper.getStringPref(this.context,
                TextUtil.transform(seed2 * 5 % seed2 == 0
                        ? "vpl"
                        : StringDecoder.decode(54, "[CQcT_I/Pe'|"), 6), "");
    }
}
