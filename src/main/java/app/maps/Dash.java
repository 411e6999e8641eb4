/*
 * Represents a dash of a given length as a PatternItem of type 0, with the length clamped to zero
 * or more. toString prints a label decoded at run time followed by the length.
 */
package app.maps;

import app.location.TextUtil;

public final class Dash
extends PatternItem {
    public final float length;

    public Dash(float length) {
        // Clamping happens before the super call so that PatternItem's rule (type 1, or a non-null
        // length of at least 0) holds. For example, Dash(-3) stores 0.0 and passes that rule,
        // where an unclamped -3.0 would fail it.
        super(0, Float.valueOf(Math.max(length, 0.0f)));
        this.length = Math.max(length, 0.0f);
    }

    @Override
    public final String toString() {
        float length = this.length;
        int flag = Integer.parseInt("0");
        int factor = 5;
        int step;
        StringBuilder builder;
        if (flag != 0) {
            step = 9;
            builder = null;
            length = 1.0f;
        } else {
            builder = new StringBuilder(30);
            step = 5;
        }
        int key = 1;
        int divisor;
        if (step != 0) {
            key = TextUtil.key();
            divisor = key;
        } else {
            divisor = 1;
            factor = 1;
        }
        String label;
        if (key * factor % divisor != 0) {
            label = TextUtil.decode("", 15);
        } else {
            label = "";
        }
        int next;
        if (Integer.parseInt("0") != 0) {
            next = 8;
        } else {
            // The label is decoded at run time.
            label = TextUtil.decode(label, 186);
            next = 4;
        }
        if (next != 0) {
            builder.append(label);
            builder.append(length);
        }
        return builder.append("").toString();
    }
}
