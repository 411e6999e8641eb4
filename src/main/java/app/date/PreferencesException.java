/*
 * Unchecked exception whose constructor only calls the parent's no-argument one.
 */
package app.date;

public class PreferencesException extends RuntimeException {

    public PreferencesException() {

        super();

    }

}
