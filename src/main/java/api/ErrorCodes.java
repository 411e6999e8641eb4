/*
 * Turns an integer status code into display text through one switch with a fixed set of cases.
 * Each listed case picks a column constant, draws a row value from StringDecoder.seed() and passes
 * both to StringDecoder.decode. Any other code falls to the default branch, which decodes a prefix
 * and appends the number itself. The method keeps no state between calls.
 */
package api;

import app.location.TextUtil;
import app.strings.StringDecoder;

/**
 * Holds only a static method and no fields.
 */
public class ErrorCodes {

    // Returns the decoded text for a status code.
    public static String getErrorString(int errorCode) {
        int col;
        int row;
        // The listed codes are -1, 0, 2 to 8, 10 and 13 to 18; 1, 9, 11, 12, values below -1 and
        // values above 18 all reach default.
        switch (errorCode) {
            case -1: {
                int col1;
                int row1;
                if (Integer.parseInt("0") != 0) {
                    col1 = 1;
                    row1 = 1;
                } else {
                    // A fresh row value is drawn on every call, in this case and in every other,
                    // rather than shared.
                    row1 = StringDecoder.seed();
                    col1 = 2451;
                }
                // If seed() returned 0, the % operator would throw ArithmeticException, here and
                // in every other case; for a non-zero row1 whose product with 5 fits in an int,
                // the remainder is 0 and the empty string is passed.
                return StringDecoder.decode(col1, row1 * 5 % row1 != 0 ? TextUtil.transform("", 56) : "");
            }
            case 0: {
                int col1;
                int row1;
                if (Integer.parseInt("0") != 0) {
                    col1 = 1;
                    row1 = 1;
                } else {
                    row1 = StringDecoder.seed();
                    col1 = -55;
                }
                // Here the test is written as == 0 with the branches swapped, which picks the same
                // argument as the != 0 form used in other cases.
                return StringDecoder.decode(col1, row1 * 3 % row1 == 0 ? "" : StringDecoder.decode(19, ""));
            }
            case 2: {
                int col1;
                int row1;
                if (Integer.parseInt("0") != 0) {
                    col1 = 1;
                    row1 = 1;
                } else {
                    row1 = StringDecoder.seed();
                    col1 = 1125;
                }
                return StringDecoder.decode(col1, row1 * 4 % row1 == 0 ? "" : TextUtil.transform("", 53));
            }
            case 3: {
                int col1;
                int row1;
                if (Integer.parseInt("0") != 0) {
                    col1 = 1;
                    row1 = 1;
                } else {
                    row1 = StringDecoder.seed();
                    col1 = 1785;
                }
                // Cases differ only in column, multiplier and fallback argument; the multiplier
                // does not change which argument is chosen as long as the product does not
                // overflow.
                return StringDecoder.decode(col1, row1 * 3 % row1 == 0 ? "" : StringDecoder.decode(39, ""));
            }
            case 4: {
                int col1;
                int row1;
                if (Integer.parseInt("0") != 0) {
                    col1 = 1;
                    row1 = 1;
                } else {
                    row1 = StringDecoder.seed();
                    col1 = 40;
                }
                return StringDecoder.decode(col1, row1 * 3 % row1 == 0 ? "" : StringDecoder.decode(17, ""));
            }
            case 5: {
                int col1;
                int row1;
                if (Integer.parseInt("0") != 0) {
                    col1 = 1;
                    row1 = 1;
                } else {
                    row1 = StringDecoder.seed();
                    col1 = 459;
                }
                return StringDecoder.decode(col1, row1 * 3 % row1 != 0 ? TextUtil.transform("", 73) : "");
            }
            case 6: {
                int col1;
                int row1;
                if (Integer.parseInt("0") != 0) {
                    col1 = 1;
                    row1 = 1;
                } else {
                    // Case 6 assigns col1 before calling seed(), the reverse of most cases; since
                    // col1 is a constant, the order does not change the result.
                    col1 = 5;
                    row1 = StringDecoder.seed();
                }
                return StringDecoder.decode(col1, row1 * 2 % row1 != 0 ? TextUtil.transform("", 32) : "");
            }
            case 7: {
                int col1;
                int row1;
                if (Integer.parseInt("0") != 0) {
                    col1 = 1;
                    row1 = 1;
                } else {
                    row1 = StringDecoder.seed();
                    col1 = -15;
                }
                return StringDecoder.decode(col1, row1 * 3 % row1 != 0 ? TextUtil.transform("", 60) : "");
            }
            case 8: {
                int col1;
                int row1;
                if (Integer.parseInt("0") != 0) {
                    col1 = 1;
                    row1 = 1;
                } else {
                    row1 = StringDecoder.seed();
                    // Column 5 is the same one case 6 uses; the two calls differ in multiplier, 5
                    // here and 2 there, and in their fallback arguments.
                    col1 = 5;
                }
                return StringDecoder.decode(col1, row1 * 5 % row1 != 0 ? TextUtil.transform("", 53) : "");
            }
            case 10: {
                int col1;
                int row1;
                if (Integer.parseInt("0") != 0) {
                    col1 = 1;
                    row1 = 1;
                } else {
                    row1 = StringDecoder.seed();
                    col1 = 931;
                }
                return StringDecoder.decode(col1, row1 * 5 % row1 != 0 ? TextUtil.transform("", 77) : "");
            }
            case 13: {
                int col1;
                int row1;
                if (Integer.parseInt("0") != 0) {
                    col1 = 1;
                    row1 = 1;
                } else {
                    row1 = StringDecoder.seed();
                    col1 = -5;
                }
                return StringDecoder.decode(col1, row1 * 4 % row1 != 0 ? TextUtil.transform("", 36) : "");
            }
            case 14: {
                int col1;
                int row1;
                if (Integer.parseInt("0") != 0) {
                    col1 = 5;
                    row1 = 1;
                } else {
                    // Case 14 is another case that sets the column before drawing the seed.
                    col1 = 235;
                    row1 = StringDecoder.seed();
                }
                return StringDecoder.decode(col1, row1 * 2 % row1 != 0 ? TextUtil.transform("", 49) : "");
            }
            case 15: {
                int col1;
                int row1;
                if (Integer.parseInt("0") != 0) {
                    col1 = 1;
                    row1 = 1;
                } else {
                    col1 = 3;
                    row1 = StringDecoder.seed();
                }
                return StringDecoder.decode(col1, row1 * 5 % row1 == 0 ? "" : TextUtil.transform("", 87));
            }
            case 16: {
                int col1;
                int row1;
                if (Integer.parseInt("0") != 0) {
                    col1 = 1;
                    row1 = 1;
                } else {
                    row1 = StringDecoder.seed();
                    col1 = 663;
                }
                // The fallback argument comes from StringDecoder.decode in some cases and from
                // TextUtil.transform in others; both are called with an empty string.
                return StringDecoder.decode(col1, row1 * 2 % row1 == 0 ? "" : StringDecoder.decode(55, ""));
            }
            case 17: {
                int col1;
                int row1;
                if (Integer.parseInt("0") != 0) {
                    col1 = 1;
                    row1 = 1;
                } else {
                    // Column 6 here matches the column the default branch uses for its prefix.
                    col1 = 6;
                    row1 = StringDecoder.seed();
                }
                return StringDecoder.decode(col1, row1 * 4 % row1 != 0 ? TextUtil.transform("", 52) : "");
            }
            case 18: {
                int col1;
                int row1;
                if (Integer.parseInt("0") != 0) {
                    col1 = 1;
                    row1 = 1;
                } else {
                    row1 = StringDecoder.seed();
                    col1 = 255;
                }
                return StringDecoder.decode(col1, row1 * 3 % row1 == 0 ? "" : StringDecoder.decode(115, ""));
            }
            default: {
                // Capacity 32 is only a starting size for the prefix plus digits; StringBuilder
                // grows if the text is longer.
                StringBuilder stringBuilder = new StringBuilder(32);
                int flag;
                if (Integer.parseInt("0") != 0) {
                    flag = 14;
                    col = 1;
                } else {
                    // Integer.parseInt("0") is 0, so this branch supplies column 6 and a non-zero
                    // flag, which in turn selects a fresh seed and factor 4 below.
                    col = 6;
                    flag = 4;
                }
                int factor = 4;
                if (flag != 0) {
                    row = StringDecoder.seed();
                } else {
                    row = 1;
                    factor = 1;
                }
                // The code is appended as decimal text after the decoded prefix, e.g. code 9 gives
                // the prefix followed by "9", and code -2 gives the prefix followed by "-2".
                return stringBuilder.append(StringDecoder.decode(col, row * factor % row == 0 ? "" : TextUtil.transform("", 3))).append(errorCode).toString();
            }
        }
    }
}
