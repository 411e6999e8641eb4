/*
 * Represents a dot as a PatternItem of type 1 with a null length, which PatternItem accepts
 * without a length check.
 */
package app.maps;

import app.location.TextUtil;

public final class Dot
extends PatternItem {
    public Dot() {
        super(1, null);
    }

    @Override
    public final String toString() {
        int key = TextUtil.key();
        return TextUtil.decode(key * 3 % key != 0 ? TextUtil.decode("", 124) : "", 81);
    }
}
