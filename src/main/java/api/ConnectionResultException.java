/*
 * Builds its message on every getMessage call rather than at construction. The message is a
 * decoded prefix followed by the stored key's string form.
 */
package api;

import app.availability.CacheKey;
import app.strings.StringDecoder;

/**
 * Unsupported-operation exception that carries the {@link CacheKey} it was raised for.
 */
public final class ConnectionResultException extends UnsupportedOperationException {

    /**
     * Set once in the constructor and may be null; the message then ends with "null", because
     * String.valueOf is used.
     */
    private final CacheKey result;

    public ConnectionResultException(final CacheKey result) {
        this.result = result;
    }

    @Override
    public final String getMessage() {
        CacheKey result = this.result;
        String flag = "0";
        int parsed = Integer.parseInt("0");
        StringBuilder sb = null;
        int counter = 0;
        String flag2 = "0";
        int stage = 8;
        String flag3;
        String text;
        int prefixLength;
        // Integer.parseInt("0") is 0, so the else branch runs: text becomes the key's string form,
        // stage becomes 2 and prefixLength becomes 8.
        if (parsed != 0) {
            flag3 = "0";
            text = null;
            prefixLength = 0;
        } else {
            text = String.valueOf(result);
            flag3 = "0";
            stage = 2;
            prefixLength = 8;
        }
        int base = 1;
        int length;
        // stage is 2 here, so length is the text length; a null key gives the text "null" and
        // length 4.
        if (stage != 0) {
            length = String.valueOf(text).length();
            flag3 = "0";
        } else {
            counter = stage + 7;
            length = 1;
        }
        if (Integer.parseInt(flag3) != 0) {
            counter += 10;
            flag2 = flag3;
        } else {
            // flag3 parses to 0, so the builder is allocated with capacity 8 plus the text length
            // (12 for "null") and counter becomes 14; the builder still grows if the prefix is
            // longer.
            sb = new StringBuilder(prefixLength + length);
            counter += 14;
        }
        int key;
        // counter is 14, so key 6 selects the prefix decoded at the end.
        if (counter != 0) {
            key = 6;
        } else {
            flag = flag2;
            key = 1;
        }
        int factor;
        int divisor;
        if (Integer.parseInt(flag) != 0) {
            factor = 1;
            divisor = 1;
        } else {
            // The second decode argument is empty when base * 4 leaves no remainder modulo base;
            // otherwise it is the string decoded from 43.
            base = StringDecoder.base();
            factor = 4;
            divisor = base;
        }
        return sb.append(StringDecoder.decode(key,
                base * factor % divisor != 0 ? StringDecoder.decode(43, "") : "")).append(text)
                .toString();
    }
}
