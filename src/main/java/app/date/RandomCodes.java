/*
 * Builds a code from a fixed prefix made by StringDecoder, followed by a random number passed
 * through formatNumber with width 5.
 */
package app.date;

import app.location.TextUtil;
import strings.StringDecoder;

public class RandomCodes {
    public static String randomCode() {
        int key;
        String str = StringDecoder.transform(Integer.parseInt("0") == 0 ? 24 : 1, (key = StringDecoder.randomKey()) * 3 % key == 0 ? "" : StringDecoder.transform(63, ""));
        int min = 1;
        int max = 99999;
        // Math.random() lies in [0,1), so rand runs from 1 to 99999; for example 0.5 gives
        // floor(49999.5 + 1) = 50000. Codes can repeat across calls.
        Double rand = Math.floor((Math.random() * (max - min + 1)) + min);
        Integer number = rand.intValue();
        String formattedRand = formatNumber(number, 5);
        StringBuilder code = new StringBuilder();
        code.append(str);
        code.append(formattedRand);

        return code.toString();
    }

    public static String formatNumber(int value, int digits) {
        StringBuilder formatSyntax = new StringBuilder();
        int width = digits;
        int key;
        // The format string is this prefix followed by digits written as text.
        formatSyntax.append(StringDecoder.transform(39, (key = StringDecoder.randomKey()) * 4 % key == 0 ? "" : TextUtil.transform("", 11)));
        formatSyntax.append(width);
        formatSyntax.append("");

        String format = formatSyntax.toString();
        Object[] args = { value };
        return String.format(format, args);
    }
}
