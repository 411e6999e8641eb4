/*
 * Each call to next() returns a new random UUID in its standard 36-character text form.
 */
package token;

import java.util.UUID;

// References that tell one sending of a harvest document from another.
public final class TokenSource {

    private TokenSource() {
    }

    public static String next() {
        return UUID.randomUUID().toString();
    }
}
