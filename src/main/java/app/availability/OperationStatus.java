/*
 * Holds an immutable status result: a status code, an optional PendingIntent and an optional
 * message, plus a version that the public constructors fix at 1. isSuccess tests for code 0, and
 * hasResolution tests for a nonzero code together with an intent. equals and hashCode use exactly
 * the code, intent and message, so version never affects equality. toString labels those three
 * fields and renders the code through statusCodeToString. writeToParcel writes all four fields
 * under ids 1 to 4, between a header begin and finish.
 */
package app.availability;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import app.location.TextUtil;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;
import app.binding.ObjectHelper;
import app.text.StringDecoder;

/**
 * All four fields are final and are set only by the four-argument constructor, so an instance's
 * fields never change after construction.
 */
public final class OperationStatus extends AbstractParcelable {
    /**
     * Status with code 0, no intent and no message at version 1, so its isSuccess is true and its
     * hasResolution false.
     */
    public static final OperationStatus DEFAULT_INSTANCE;
    /**
     * Creator handed to the Android Parcelable machinery, built once in the static block as a
     * StatusCreator.
     */
    public static final Parcelable.Creator<OperationStatus> CREATOR;

    // Returns the label text for a status code.
    static String statusCodeToString(final int n) {
        // A LookupException thrown while building any label makes the method return null, so
        // toString can receive null as the code text.
        try {
            // Each listed code has its own fixed label: 0, -1, 1 through 11, 13 through 21, 99 and
            // 1500. Any other value, such as 12, falls to the default branch.
            switch (n) {
                case 0: {
                    // Every case follows one pattern. text starts empty and is replaced by a
                    // decoded string only when the key product check is nonzero. It then goes
                    // through TextUtil.transform with a case-specific number to give the label.
                    final int key = TextUtil.randomKey();
                    String text = "";
                    if (key * 3 % key != 0) {
                        text = StringDecoder.decode(42, "");
                    }
                    return TextUtil.transform(text, 4);
                }
                case -1: {
                    final int key = TextUtil.randomKey();
                    String text = "";
                    if (key * 3 % key != 0) {
                        text = StringDecoder.decode(57, "");
                    }
                    return TextUtil.transform(text, 3);
                }
                case 13: {
                    final int key = TextUtil.randomKey();
                    String text = "";
                    if (key * 5 % key != 0) {
                        text = TextUtil.transform("", 110);
                    }
                    return TextUtil.transform(text, 539);
                }
                case 14: {
                    final int key = TextUtil.randomKey();
                    String text = "";
                    if (key * 5 % key != 0) {
                        text = TextUtil.transform("", 103);
                    }
                    return TextUtil.transform(text, 3);
                }
                case 15: {
                    final int key = TextUtil.randomKey();
                    String text = "";
                    if (key * 2 % key != 0) {
                        text = TextUtil.transform("", 62);
                    }
                    return TextUtil.transform(text, -65);
                }
                case 16: {
                    final int key = TextUtil.randomKey();
                    String text = "";
                    if (key * 4 % key != 0) {
                        text = TextUtil.transform("", 78);
                    }
                    return TextUtil.transform(text, -3);
                }
                case 17: {
                    final int key = TextUtil.randomKey();
                    String text = "";
                    if (key * 3 % key != 0) {
                        text = StringDecoder.decode(97, "");
                    }
                    return TextUtil.transform(text, 1881);
                }
                case 18: {
                    final int key = TextUtil.randomKey();
                    String text = "";
                    if (key * 5 % key != 0) {
                        text = TextUtil.transform("", 80);
                    }
                    return TextUtil.transform(text, -32);
                }
                case 19: {
                    final int key = TextUtil.randomKey();
                    String text = "";
                    if (key * 5 % key != 0) {
                        text = StringDecoder.decode(24, "");
                    }
                    return TextUtil.transform(text, 7);
                }
                case 20: {
                    final int key = TextUtil.randomKey();
                    String text = "";
                    if (key * 5 % key != 0) {
                        text = TextUtil.transform("", 119);
                    }
                    return TextUtil.transform(text, -76);
                }
                case 21: {
                    final int key = TextUtil.randomKey();
                    String text = "";
                    if (key * 3 % key != 0) {
                        text = TextUtil.transform("", 29);
                    }
                    return TextUtil.transform(text, 893);
                }
                // Cases 1 through 11 come after the larger codes, but the order has no effect
                // because every case returns at once.
                case 1: {
                    final int key = TextUtil.randomKey();
                    String text = "";
                    if (key * 2 % key != 0) {
                        text = StringDecoder.decode(30, "");
                    }
                    return TextUtil.transform(text, 178);
                }
                case 2: {
                    final int key = TextUtil.randomKey();
                    String text = "";
                    if (key * 2 % key != 0) {
                        text = StringDecoder.decode(105, "");
                    }
                    return TextUtil.transform(text, 6);
                }
                case 3: {
                    final int key = TextUtil.randomKey();
                    String text = "";
                    if (key * 3 % key != 0) {
                        text = StringDecoder.decode(101, "");
                    }
                    return TextUtil.transform(text, 6);
                }
                case 4: {
                    final int key = TextUtil.randomKey();
                    String text = "";
                    if (key * 5 % key != 0) {
                        text = TextUtil.transform("", 73);
                    }
                    return TextUtil.transform(text, 4);
                }
                case 5: {
                    final int key = TextUtil.randomKey();
                    String text = "";
                    if (key * 2 % key != 0) {
                        text = TextUtil.transform("", 74);
                    }
                    return TextUtil.transform(text, 2961);
                }
                case 6: {
                    final int key = TextUtil.randomKey();
                    String text = "";
                    if (key * 3 % key != 0) {
                        text = StringDecoder.decode(45, "");
                    }
                    return TextUtil.transform(text, 3);
                }
                case 7: {
                    final int key = TextUtil.randomKey();
                    String text = "";
                    if (key * 5 % key != 0) {
                        text = StringDecoder.decode(67, "");
                    }
                    return TextUtil.transform(text, 25);
                }
                case 8: {
                    final int key = TextUtil.randomKey();
                    String text = "";
                    if (key * 4 % key != 0) {
                        text = TextUtil.transform("", 59);
                    }
                    return TextUtil.transform(text, 44);
                }
                case 9: {
                    final int key = TextUtil.randomKey();
                    String text = "";
                    if (key * 5 % key != 0) {
                        text = TextUtil.transform("", 120);
                    }
                    return TextUtil.transform(text, 21);
                }
                case 10: {
                    final int key = TextUtil.randomKey();
                    String text = "";
                    if (key * 3 % key != 0) {
                        text = StringDecoder.decode(112, "");
                    }
                    return TextUtil.transform(text, 73);
                }
                case 11: {
                    final int key = TextUtil.randomKey();
                    String text = "";
                    if (key * 5 % key != 0) {
                        text = TextUtil.transform("", 82);
                    }
                    return TextUtil.transform(text, 4);
                }
                case 99: {
                    final int key = TextUtil.randomKey();
                    String text = "";
                    if (key * 2 % key != 0) {
                        text = StringDecoder.decode(113, "");
                    }
                    return TextUtil.transform(text, 33);
                }
                case 1500: {
                    final int key = TextUtil.randomKey();
                    String text = "";
                    if (key * 2 % key != 0) {
                        text = TextUtil.transform("", 123);
                    }
                    return TextUtil.transform(text, 6);
                }
                // Unlisted codes get a generic prefix followed by the number itself; for n = 12
                // the result is the prefix text directly followed by "12", and for n = -5 it ends
                // in "-5".
                default: {
                    // The capacity of 31 is only a sizing hint; longer output still grows the
                    // builder.
                    final StringBuilder sb = new StringBuilder(31);
                    int key = 1;
                    int factor;
                    int divisor;
                    // Integer.parseInt("0") always yields 0, so this test is false and the else
                    // branch always draws a key, with factor 5 and the key as divisor.
                    if (Integer.parseInt("0") != 0) {
                        factor = 1;
                        divisor = 1;
                    } else {
                        key = TextUtil.randomKey();
                        factor = 5;
                        divisor = key;
                    }
                    String text;
                    if (key * factor % divisor == 0) {
                        text = "";
                    } else {
                        text = TextUtil.transform("", 11);
                    }
                    int step;
                    // The same constant test again: the else branch always runs, transforming the
                    // prefix with 77 and setting step to 14.
                    if (Integer.parseInt("0") != 0) {
                        step = 9;
                    } else {
                        text = TextUtil.transform(text, 77);
                        step = 14;
                    }
                    // step is 14 at this point, so the prefix and then the code are always
                    // appended.
                    if (step != 0) {
                        sb.append(text);
                        sb.append(n);
                    }
                    // Appending the empty string leaves the built text unchanged.
                    return sb.append("").toString();
                }
            }
        }
        catch (LookupException ex) {
            return null;
        }
    }

    static {
        // Built before CREATOR through the one-argument constructor, so its version is 1.
        DEFAULT_INSTANCE = new OperationStatus(0);
        CREATOR = new StatusCreator();
    }

    /**
     * Format version written as parcel field 1. Every public constructor sets it to 1, and equals
     * and hashCode leave it out.
     */
    private final int version;
    /**
     * Zero means success for isSuccess, and hasResolution requires it to be nonzero.
     */
    private final int statusCode;
    /**
     * Optional and may be null; hasResolution is true only when it is non-null and the code is
     * nonzero.
     */
    private final PendingIntent pendingIntent;
    /**
     * Optional; null unless it is passed to the three-argument public constructor or to the
     * package-private one.
     */
    private final String statusMessage;

    /**
     * The only constructor that assigns the fields. It is package-private, so only code in this
     * package can choose a version other than 1.
     */
    OperationStatus(final int version, final int statusCode, final PendingIntent pendingIntent, final String statusMessage) {
        this.version = version;
        this.statusCode = statusCode;
        this.pendingIntent = pendingIntent;
        this.statusMessage = statusMessage;
    }

    /**
     * Chains through the two- and three-argument constructors, ending with version 1, the given
     * code, and a null intent and message.
     */
    public OperationStatus(final int n) {
        this(n, null, null);
    }

    public OperationStatus(final int n, final PendingIntent pendingIntent) {
        this(n, pendingIntent, (String)null);
    }

    /**
     * Public entry to the full constructor that always passes version 1.
     */
    public OperationStatus(final int n, final PendingIntent pendingIntent, final String s) {
        this(1, n, pendingIntent, s);
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final String getStatusMessage() {
        return this.statusMessage;
    }

    @Override
    public final boolean equals(final Object o) {
        // Equal when code, intent and message all match. Version is not compared, so instances
        // built with different versions but the same three fields are equal.
        if (o == this) {
            return true;
        }
        // A LookupException raised during the comparison is swallowed and the method falls through
        // to return false.
        try {
            if (!(o instanceof OperationStatus)) {
                return false;
            }
            final OperationStatus operationStatus = (OperationStatus)o;
            // The code is compared first with ==, then the intent and message through
            // ObjectHelper.equal.
            if (this.statusCode == operationStatus.statusCode && ObjectHelper.equal(this.pendingIntent, operationStatus.pendingIntent) && ObjectHelper.equal(this.statusMessage, operationStatus.statusMessage)) {
                return true;
            }
        }
        catch (LookupException ex) {}
        return false;
    }

    public final PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    @Override
    public final int hashCode() {
        // Hashes a three-slot array of code, intent and message, the same fields equals compares,
        // so equal instances give equal hashes.
        Object[] array = new Object[3];
        String transform = "0";
        int parsed = Integer.parseInt("0");
        int step = 0;
        OperationStatus second = null;
        int first;
        String transform2;
        int index;
        OperationStatus operationStatus;
        Object[] target;
        // parsed is always 0, so the else branch runs: first is 9, target is array and index is 0,
        // and the code lands in slot 0.
        if (parsed != 0) {
            first = 13;
            transform2 = "0";
            index = 1;
            operationStatus = null;
            target = null;
        } else {
            first = 9;
            transform2 = "0";
            operationStatus = this;
            target = array;
            index = 0;
        }
        if (first != 0) {
            target[index] = operationStatus.statusCode;
        } else {
            step = first + 6;
            transform = transform2;
        }
        Object[] target2;
        // transform is still "0", so step becomes 6 and second becomes this; step is then nonzero
        // and the intent fills slot 1.
        if (Integer.parseInt(transform) != 0) {
            step += 11;
            target2 = null;
        } else {
            step += 6;
            second = this;
            target2 = array;
        }
        if (step != 0) {
            target2[1] = second.pendingIntent;
            target2 = array;
        }
        // Slot 2 takes the message, completing the array as code, intent, message before hashing.
        target2[2] = this.statusMessage;
        return ObjectHelper.hash(array);
    }

    public final boolean hasResolution() {
        // True only for a failed status that carries an intent. Code 7 with an intent gives true;
        // code 0 with an intent, or code 7 with no intent, gives false.
        boolean b = false;
        try {
            if (this.statusCode != 0 && this.pendingIntent != null) {
                b = true;
            }
            return b;
        }
        catch (LookupException ex) {
            return false;
        }
    }

    public final boolean isSuccess() {
        // True exactly when the code is 0; a LookupException during the check yields false
        // instead.
        boolean b = false;
        try {
            if (this.statusCode == 0) {
                b = true;
            }
            return b;
        }
        catch (LookupException ex) {
            return false;
        }
    }

    @Override
    public final String toString() {
        // Adds three entries to ObjectHelper's toString helper, in this order: the code rendered
        // by statusCodeToString, the pending intent and the message.
        ObjectHelper.ToStringHelper helper = ObjectHelper.toStringHelper(this);
        int parsed = Integer.parseInt("0");
        int step = 2;
        int thirdKey = 1;
        int firstKey;
        int firstDivisor;
        int firstFactor;
        // parsed is 0, so the first key comes from TextUtil.randomKey with factor 2. The code
        // label stays empty unless the product check is nonzero.
        if (parsed != 0) {
            firstKey = 1;
            firstDivisor = 1;
            firstFactor = 1;
        } else {
            firstKey = TextUtil.randomKey();
            firstDivisor = firstKey;
            firstFactor = 2;
        }
        String codeLabel;
        if (firstKey * firstFactor % firstDivisor != 0) {
            codeLabel = StringDecoder.decode(57, "");
        } else {
            codeLabel = "";
        }
        int parsed2 = Integer.parseInt("0");
        String resolutionCheck = "0";
        String codeCheck;
        int codeStep;
        // The else branch always runs. It finishes the code label with transform 3339 and sets
        // codeStep to 7, which makes the next block call statusCodeToString.
        if (parsed2 != 0) {
            codeCheck = "0";
            codeStep = 9;
        } else {
            codeLabel = TextUtil.transform(codeLabel, 3339);
            codeStep = 7;
            codeCheck = "0";
        }
        String codeText;
        if (codeStep != 0) {
            codeText = statusCodeToString(this.statusCode);
            codeCheck = "0";
        } else {
            codeText = null;
        }
        int secondKey;
        // codeCheck is "0", so the code entry is added with its label and a second key is drawn
        // for the intent label.
        if (Integer.parseInt(codeCheck) != 0) {
            secondKey = 1;
        } else {
            helper = helper.add(codeLabel, codeText);
            secondKey = TextUtil.randomKey();
        }
        String resolutionLabel;
        if (secondKey * 2 % secondKey == 0) {
            resolutionLabel = "";
        } else {
            resolutionLabel = TextUtil.transform("", 10);
        }
        // Always false, so step keeps its value of 2 and the intent entry is added in the next
        // block.
        if (Integer.parseInt("0") != 0) {
            resolutionCheck = "0";
            step = 9;
        } else {
            resolutionLabel = TextUtil.transform(resolutionLabel, 961);
        }
        if (step != 0) {
            helper = helper.add(resolutionLabel, this.pendingIntent);
            resolutionCheck = "0";
        }
        int messageFactor;
        int messageDivisor;
        // resolutionCheck stays "0", so a third key with factor 4 decides the starting text of the
        // message label.
        if (Integer.parseInt(resolutionCheck) != 0) {
            messageFactor = 1;
            messageDivisor = 1;
        } else {
            thirdKey = TextUtil.randomKey();
            messageFactor = 4;
            messageDivisor = thirdKey;
        }
        String messageLabel;
        if (thirdKey * messageFactor % messageDivisor != 0) {
            messageLabel = StringDecoder.decode(37, "");
        } else {
            messageLabel = "";
        }
        // The message label is transformed with 4 before the message entry is added. A null code
        // text, intent or message is still passed to add as it is.
        return helper.add(Integer.parseInt("0") == 0 ? TextUtil.transform(messageLabel, 4) : messageLabel, this.statusMessage).toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Writes version, code, intent and message as fields 1 to 4, inside a header opened by
        // beginHeader and closed by finishHeader. The flags n are passed on to the intent write.
        String check = "0";
        int parsed = Integer.parseInt("0");
        String check2 = "0";
        int header = 1;
        int step;
        String check3;
        OperationStatus operationStatus;
        int start;
        // parsed is 0, so start takes the beginHeader result and step is 9. The version is then
        // written as field 1, header is set to start and step resets to 0.
        if (parsed != 0) {
            step = 10;
            check3 = "0";
            operationStatus = null;
            start = 1;
        } else {
            start = ParcelWriter.beginHeader(parcel);
            operationStatus = this;
            check3 = "0";
            step = 9;
        }
        if (step != 0) {
            ParcelWriter.writeInt(parcel, 1, operationStatus.version);
            check3 = "0";
            header = start;
            step = 0;
        } else {
            step += 7;
        }
        // check3 is "0", so the status code is written as field 2 and step becomes 7, which makes
        // the intent write below run.
        if (Integer.parseInt(check3) != 0) {
            step += 14;
            check2 = check3;
        } else {
            ParcelWriter.writeInt(parcel, 2, operationStatus.getStatusCode());
            step += 7;
        }
        if (step != 0) {
            ParcelWriter.writeParcelable(parcel, 3, operationStatus.getPendingIntent(), n, false);
        } else {
            check = check2;
        }
        // check is still "0", so the message is always written last as field 4.
        if (Integer.parseInt(check) == 0) {
            ParcelWriter.writeString(parcel, 4, operationStatus.getStatusMessage(), false);
        }
        // Must come after every field write and use the position from beginHeader. Changing any id
        // or the order above changes the layout that readers of the parcel see.
        ParcelWriter.finishHeader(parcel, header);
    }
}
