/*
 * Converts between date strings and Date objects with SimpleDateFormat, and builds strings from
 * the current clock reading. reformatDate parses with one pattern and formats with another. When
 * an argument is empty it falls back to a decoded default pattern or to the current time.
 * formatDate and parseDate each work in one direction and return null on null input or on failure.
 * Every formatter is built per call with a locale whose language and country come from decoded
 * strings, and failures are logged instead of thrown.
 */
package app.date;

import android.util.Log;
import android.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import strings.StringDecoder;
import app.location.TextUtil;

public class DateUtils {

    public static String reformatDate(
            String inputDatePatternParam,
            String outputDatePatternParam,
            String dateParam) {

        // Stays empty if parsing or formatting throws, so callers get "" instead of an exception.
        String output = "";
        int seed;

        // Only an empty string selects the decoded default pattern. A null pattern throws
        // NullPointerException here, before the try block, and so does a null dateParam further
        // down.
        String inputDatePattern = inputDatePatternParam.equals("") ?
                Integer.parseInt("0") == 0 ? StringDecoder.decode(137, (seed = StringDecoder.keyValue()) * 5 % seed == 0 ? "" : TextUtil.transform("", 20)) : StringDecoder.decode(1, "") :
                inputDatePatternParam;
        String outputDatePattern = outputDatePatternParam.equals("") ?
                Integer.parseInt("0") == 0 ? StringDecoder.decode(102, (seed = StringDecoder.keyValue()) * 2 % seed == 0 ? "" : TextUtil.transform("", 79)) : StringDecoder.decode(1, "") :
                outputDatePatternParam;

        // Formatters are created on each call and never shared between threads, which matters
        // because SimpleDateFormat is not thread-safe.
        SimpleDateFormat inputSDFormat =
                new SimpleDateFormat(inputDatePattern,
                        new Locale(
                                StringDecoder.decode(95 - 156, (seed = StringDecoder.keyValue()) * 3 % seed != 0 ? StringDecoder.decode(105 + 12, "") : ""),
                                StringDecoder.decode(134 - 3, (seed = StringDecoder.keyValue()) * 2 % seed != 0 ? StringDecoder.decode(175 - 144, "") : "")));
        SimpleDateFormat outputSDFormat =
                new SimpleDateFormat(outputDatePattern,
                        new Locale(
                                StringDecoder.decode(-1132 + 1137, (seed = StringDecoder.keyValue()) * 4 % seed != 0 ? TextUtil.transform("", 14) : ""),
                                StringDecoder.decode(1574 + 599,
                                        (seed = StringDecoder.keyValue()) * 3 % seed != 0 ? StringDecoder.decode(105 - 69, "") : "")));

        try {
            // An empty dateParam formats the current moment. Otherwise parse reads from the start
            // of the string and may leave trailing text unread.
            Date inputDate = !dateParam.equals("") ? inputSDFormat.parse(dateParam) : new Date();
            output = outputSDFormat.format(inputDate);
        } catch (Exception ex) {
            // Only parse and format failures reach this handler. An invalid pattern throws from a
            // SimpleDateFormat constructor above, outside the try.
            Log.e(StringDecoder.decode(Integer.parseInt("0") == 0 ? 52 + 10 : 1, (seed = StringDecoder.keyValue()) * 5 % seed != 0 ? TextUtil.transform("", 54) : ""),
                    Integer.parseInt("0") == 0 ? StringDecoder.decode(1032 + 5, (seed = StringDecoder.keyValue()) * 2 % seed == 0 ? "" : TextUtil.transform("", 90)) + ex.getMessage() : "");
        }

        return output;
    }

    public static String formatDate(String outputDatePattern, Date date){
        int seed;

        SimpleDateFormat outputSDFormat =
                new SimpleDateFormat(outputDatePattern,
                        new Locale(
                                TextUtil.transform((seed = TextUtil.randomKey()) * 4 % seed == 0 ? "" : StringDecoder.decode(21, ""), 4),
                                TextUtil.transform((seed = TextUtil.randomKey()) * 5 % seed != 0 ? TextUtil.transform("", 54) : "", 483)));

        String output = null;

        // A null date skips formatting, so the method returns null. A formatting failure is logged
        // and also returns null.
        if(null != date){
            try {
                output = outputSDFormat.format(date);
            } catch (Exception ex) {
                String tag = (seed = TextUtil.randomKey()) * 4 % seed == 0 ? "" : StringDecoder.decode(25 + 5, "");
                Log.e(Integer.parseInt("0") == 0 ? TextUtil.transform(tag, 5) : tag,
                        Integer.parseInt("0") == 0
                                ?
                                TextUtil.transform((seed = TextUtil.randomKey()) * 5 % seed != 0 ? TextUtil.transform("", 72) : "", -106) + ex.getMessage()
                                :
                                "" + ex.getMessage());
            }
        }

        return output;
    }

    public static Date parseDate(String inputDatePattern, String dateStr){
        int seed;
        // The locale's language and country strings are produced by TextUtil.transform on each
        // call.
        SimpleDateFormat inputSDFormat =
                new SimpleDateFormat(inputDatePattern,
                        new Locale(
                                TextUtil.transform((seed = TextUtil.randomKey()) * 3 % seed == 0 ? "" : TextUtil.transform("", 64), 5),
                                TextUtil.transform((seed = TextUtil.randomKey()) * 3 % seed == 0 ? "" : StringDecoder.decode(97 + 18, ""), 5)));

        Date output = null;

        // A null string returns null without parsing. An unparsable string is logged and also
        // yields null.
        if(null != dateStr){
            try {
                output = inputSDFormat.parse(dateStr);
            } catch (Exception ex) {
                String tag = (seed = TextUtil.randomKey()) * 3 % seed != 0 ? StringDecoder.decode(61, "") : "";
                Log.e(Integer.parseInt("0") == 0 ? TextUtil.transform(tag, 29) : tag,
                        Integer.parseInt("0") == 0 ? TextUtil.transform((seed = TextUtil.randomKey()) * 2 % seed != 0 ? TextUtil.transform("", 11) : "", 5) + ex.getMessage() : "" + ex.getMessage());
            }
        }

        return output;
    }

    /** Returns the current day, month and year followed by the current hour, minute and second. */
    public static String currentTimestamp() {
        Calendar cal = Calendar.getInstance();
        int year = 1;
        int month = 1;
        int day = 1;
        int hour = 1;
        int minute = 1;
        int second = 1;
        if(Integer.parseInt("0") == 0){
            year = cal.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so the raw value is shifted into the range 1 to 12.
            month = cal.get(Calendar.MONTH) + 1;
            day = cal.get(Calendar.DATE);
            second = cal.get(Calendar.SECOND);
            minute = cal.get(Calendar.MINUTE);
            // HOUR_OF_DAY is the 24-hour field, from 0 to 23.
            hour = cal.get(Calendar.HOUR_OF_DAY);
        }

        StringBuilder sb = new StringBuilder();
        sb.append("");
        // Every separator is empty, so fields are joined without padding. Hour 9, minute 7, second
        // 4 give "974", while hour 19, minute 7, second 4 give "1974".
        sb.append(hour);
        sb.append("");
        sb.append(minute);
        sb.append("");
        sb.append(second);
        String time = sb.toString();

        sb = new StringBuilder();
        sb.append("");
        sb.append(day);
        sb.append("");
        sb.append(month);
        sb.append("");
        sb.append(year);
        sb.append("");
        // The date digits come first, in day, month, year order, followed by the time digits in
        // hour, minute, second order.
        return sb.append(time).toString();
    }

    /** Returns the current day, month and year, and the current date in a second format. */
    public static Pair<String, String> currentDateAndTime() {
        String timestamp, formattedTime;
        Calendar cal = Calendar.getInstance();
        int currentYear = 1;
        int currentMonth = 1;
        int currentDate = 1;
        int currentSeconds = 1;
        int currentMinute = 1;
        int currentHour = 1;
        if (Integer.parseInt("0") == 0) {
            currentYear = cal.get(Calendar.YEAR);
            currentMonth = cal.get(Calendar.MONTH) + 1;
            currentDate = cal.get(Calendar.DATE);
            currentSeconds = cal.get(Calendar.SECOND);
            currentMinute = cal.get(Calendar.MINUTE);
            // HOUR is the 12-hour field, from 0 to 11, unlike the HOUR_OF_DAY used in
            // currentTimestamp.
            currentHour = cal.get(Calendar.HOUR);
        }

        StringBuilder tmStrBuilder = new StringBuilder();
        tmStrBuilder.append("");
        tmStrBuilder.append(currentDate);
        tmStrBuilder.append("");
        tmStrBuilder.append(currentMonth);
        tmStrBuilder.append("");
        tmStrBuilder.append(currentYear);
        // Becomes the first element of the returned pair: unpadded day, month and year digits
        // joined together.
        timestamp = tmStrBuilder.toString();

        // The time part is assembled but not returned.
        tmStrBuilder = new StringBuilder();
        tmStrBuilder.append("");
        tmStrBuilder.append(currentHour);
        tmStrBuilder.append("");
        tmStrBuilder.append(currentMinute);
        tmStrBuilder.append("").append(currentSeconds);

        int seed;
        // Unlike the formatters above, this one takes no explicit Locale, so it uses the device
        // default.
        SimpleDateFormat formattedDate =
                new SimpleDateFormat(TextUtil.transform((seed = TextUtil.randomKey()) * 3 % seed == 0 ? "" : TextUtil.transform("", 116), 3));

        formattedTime = Integer.parseInt("0") == 0 ? formattedDate.format(new Date()) : null;

        // The second element is the current moment formatted with the transformed pattern.
        return new Pair<>(timestamp, formattedTime);
    }
}
