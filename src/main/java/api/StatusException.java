/*
 * Wraps a Status in an exception whose message is the status code, a separator and the status
 * text, built once in the constructor.
 */
package api;

import com.google.android.gms.common.api.Status;

import app.location.TextUtil;

public class StatusException extends Exception {

    /**
     * Protected and final, so subclasses can read the Status the message was built from.
     */
    protected final Status status;

    public StatusException(Status status) {
        super(buildMessage(status));
        this.status = status;
    }

    private static String buildMessage(Status status) {
        // A null status message becomes the empty string, so the result starts with the code; a
        // null Status throws NullPointerException before super runs.
        String message = status.getStatusMessage() != null ? status.getStatusMessage() : "";
        int code = status.getStatusCode();
        // 13 covers the longest int text, the 11 characters of -2147483648, plus two more, added
        // to the message length; e.g. a one-character message gives capacity 14.
        StringBuilder stringBuilder = new StringBuilder(13 + String.valueOf(message).length());
        stringBuilder.append(code);
        int seed = TextUtil.randomKey();
        stringBuilder.append(TextUtil.transform(seed * 2 % seed != 0 ? TextUtil.transform("", 1) : "", 115));
        stringBuilder.append(message);
        return stringBuilder.toString();
    }
}
