/*
 * Maps integer status codes to user-facing titles and messages taken from Android resources.
 * Titles and some messages come from the app's own StatusStrings. Several codes instead decode a
 * resource name and look it up through getStringByName in the Resources returned by
 * ExternalResources. getStringByName keeps one static cache shared by all callers and locks on
 * that map for the whole lookup. Long messages are formatted with the label from getAppName.
 * Failed lookups fall back to a generic or fallback string, or return null, depending on the
 * method.
 */
package app.binding;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import app.availability.ExternalResources;
import app.availability.GenericStrings;
import app.location.TextUtil;
import app.text.StringDecoder;
import androidx.collection.SimpleArrayMap;
import com.google.android.gms.common.util.DeviceProperties;
import javax.annotation.concurrent.GuardedBy;
import resources.StatusStrings;
import com.google.android.gms.common.wrappers.Wrappers;

/**
 * Locates a user friendly message for a given status code.
 */
public final class ResourceMessages {

  /**
   * Cache for resource string lookups.
   */
  @GuardedBy("sCache") private static final SimpleArrayMap<String, String> resourceCache =
      new SimpleArrayMap<String, String>();

  /**
   * Returns the fallback title string.
   */
  public static String getFallbackTitle(Context context) {
    // A ResourceException from the lookup is turned into a null result, so callers must be ready
    // for null instead of a title.
    try {
      return context.getResources().getString(StatusStrings.fallback_title);
    } catch (ResourceException e) {
      return null;
    }
  }

  /**
   * Looks up a user friendly title based on a status code.
   */
  public static String getTitleForType(Context context, int errorCode) {
    try {
      Resources res = context.getResources();
      // Only codes 1 to 3 have their own titles; every other value, including 0 and negatives,
      // gets the platform's OK string, so code 7 yields the same title as code 42.
      switch (errorCode) {
        case 1:
          return res.getString(StatusStrings.title_status_1);
        case 2:
          return res.getString(StatusStrings.title_status_2);
        case 3:
          return res.getString(StatusStrings.title_status_3);
        default:
          return res.getString(android.R.string.ok);
      }
    } catch (ResourceException e) {
      // A ResourceException from getResources or getString yields null rather than falling back to
      // the OK string.
      return null;
    }
  }

  /**
   * Looks up a user friendly message based on a status code.
   */
  public static String getMessageForType(Context context, int errorCode) {
    // Unlike the title lookup, this method catches nothing; getErrorMessage wraps the call so that
    // a ResourceException there becomes null.
    Resources res = context.getResources();
    // The label is computed before the switch, even though the wearable branch of code 2 never
    // uses it.
    String appName = getAppName(context);
    switch (errorCode) {
      case 1:
        return res.getString(StatusStrings.message_status_1, appName);
      case 2:
        // On a wearable without the Play Store, code 2 switches to an alternate message that takes
        // no app-name argument.
        if (DeviceProperties.isWearableWithoutPlayStore(context)) {
          return res.getString(StatusStrings.message_status_2_alternate);
        }
        return res.getString(StatusStrings.message_status_2, appName);
      case 3:
        return res.getString(StatusStrings.message_status_3, appName);
      case 5: {
        // Codes 5, 7, 16, 17 and 20 take their format string by resource name;
        // formatResourceMessage resolves the decoded name and substitutes the generic default
        // message when it is not found.
        int key = StringDecoder.getKey();
        return formatResourceMessage(context,
            StringDecoder.decode(119, key * 2 % key != 0 ? TextUtil.decode("", 28) : ""),
            appName);
      }
      case 7: {
        int key = StringDecoder.getKey();
        return formatResourceMessage(context,
            StringDecoder.decode(17, key * 4 % key != 0 ? TextUtil.decode("", 90) : ""),
            appName);
      }
      case 9:
        return res.getString(StatusStrings.message_status_9, appName);
      case 16: {
        int key = StringDecoder.getKey();
        return formatResourceMessage(context,
            StringDecoder.decode(4, key * 2 % key != 0 ? TextUtil.decode("", 110) : ""),
            appName);
      }
      case 17: {
        int key = StringDecoder.getKey();
        return formatResourceMessage(context,
            StringDecoder.decode(6, key * 2 % key != 0 ? StringDecoder.decode(104, "") : ""),
            appName);
      }
      case 18:
        return res.getString(StatusStrings.message_status_18, appName);
      case 20: {
        int key = StringDecoder.getKey();
        return formatResourceMessage(context,
            StringDecoder.decode(96, key * 5 % key == 0 ? "" : StringDecoder.decode(8, "")),
            appName);
      }
      // Codes not listed here, such as 4 or 6, get the generic default message formatted with the
      // app name.
      default:
        return res.getString(GenericStrings.default_message, appName);
    }
  }

  /**
   * Like getMessageForType, with a separate message for status code 6.
   */
  public static String getErrorMessage(Context context, int errorCode) {
    try {
      // Code 6 is resolved here by resource name instead of reaching the generic default it would
      // get from getMessageForType.
      if (errorCode == 6) {
        int key = StringDecoder.getKey();
        return formatResourceMessage(context,
            StringDecoder.decode(206, key * 3 % key != 0 ? StringDecoder.decode(2, "") : ""),
            getAppName(context));
      }
      // Every other code delegates, and a ResourceException from either path becomes null.
      return getMessageForType(context, errorCode);
    } catch (ResourceException e) {
      return null;
    }
  }

  /**
   * Looks up a short message based on a status code, falling back to a default message.
   */
  public static String getDisplayMessage(Context context, int errorCode) {
    String result;
    // Code 6 is looked up by name directly, bypassing getMessageByCode, which returns null for 6
    // without logging.
    if (errorCode == 6) {
      int key = TextUtil.getKey();
      result = getStringByName(context,
          TextUtil.decode(key * 2 % key != 0 ? StringDecoder.decode(31, "") : "", 2915));
    } else {
      result = getMessageByCode(context, errorCode);
    }
    // A null from either path is replaced by the fallback message, so callers get a string in
    // those cases. The null can come from a code with no short message such as 4 or 18, a logged
    // unknown code, or a named resource that is missing or empty.
    if (result == null) {
      result = context.getResources().getString(StatusStrings.fallback_message);
    }
    return result;
  }

  /**
   * Looks up a short message based on a status code; codes without one are logged.
   */
  public static String getMessageByCode(Context context, int errorCode) {
    Resources res = context.getResources();
    switch (errorCode) {
      // Codes 1 to 3 map straight to short strings in StatusStrings, with no logging and no name
      // lookup.
      case 1:
        return res.getString(StatusStrings.short_message_status_1);
      case 2:
        return res.getString(StatusStrings.short_message_status_2);
      case 3:
        return res.getString(StatusStrings.short_message_status_3);
      // Codes 4, 6 and 18 return null silently; getDisplayMessage turns that into its fallback
      // message.
      case 4:
      case 6:
      case 18:
        return null;
      // Codes 5, 7, 17 and 20 log an error and then still attempt a by-name lookup, so they can
      // return a string. Codes 8, 9, 10, 11 and 16 only log and return null.
      case 5: {
        int key = TextUtil.getKey();
        String tag = key * 4 % key != 0 ? TextUtil.decode("", 17) : "";
        int flag = 13;
        if (Integer.parseInt("0") != 0) {
          flag = 8;
        } else {
          tag = TextUtil.decode(tag, 4);
        }
        int seed = 1;
        int factor = 3;
        int divisor;
        // flag keeps its nonzero starting value on the path taken above, so seed and divisor both
        // come from TextUtil.getKey and factor stays 3 in the choice of message.
        if (flag != 0) {
          seed = TextUtil.getKey();
          divisor = seed;
        } else {
          divisor = 1;
          factor = 1;
        }
        String message = seed * factor % divisor != 0 ? TextUtil.decode("", 5) : "";
        Log.e(tag, Integer.parseInt("0") == 0 ? TextUtil.decode(message, 22) : message);
        int nameKey = TextUtil.getKey();
        // The result is whatever getStringByName finds, or null if the decoded name is unknown or
        // empty, in which case getDisplayMessage falls back.
        return getStringByName(context,
            TextUtil.decode(nameKey * 5 % nameKey == 0 ? "" : StringDecoder.decode(30, ""), 507));
      }
      case 7: {
        int key = TextUtil.getKey();
        String tag = "";
        if (key * 2 % key != 0) {
          tag = StringDecoder.decode(109, "");
        }
        tag = Integer.parseInt("0") == 0 ? TextUtil.decode(tag, 1953) : tag;
        int messageKey = TextUtil.getKey();
        Log.e(tag,
            TextUtil.decode(messageKey * 5 % messageKey != 0 ? StringDecoder.decode(40, "") : "", 4));
        int nameKey = TextUtil.getKey();
        return getStringByName(context,
            TextUtil.decode(nameKey * 4 % nameKey == 0 ? "" : TextUtil.decode("", 53), 106));
      }
      // Code 8 logs and returns null, so getDisplayMessage shows the fallback message for it.
      case 8: {
        int key = TextUtil.getKey();
        String tag = key * 3 % key == 0 ? "" : TextUtil.decode("", 66);
        int flag = 14;
        if (Integer.parseInt("0") != 0) {
          flag = 6;
        } else {
          tag = TextUtil.decode(tag, 144);
        }
        int seed = 1;
        int factor = 3;
        int divisor;
        if (flag != 0) {
          seed = TextUtil.getKey();
          divisor = seed;
        } else {
          divisor = 1;
          factor = 1;
        }
        String message = seed * factor % divisor == 0 ? "" : StringDecoder.decode(94, "");
        Log.e(tag, Integer.parseInt("0") == 0 ? TextUtil.decode(message, 126) : message);
        return null;
      }
      case 9: {
        int key = TextUtil.getKey();
        String tag = key * 2 % key != 0 ? TextUtil.decode("", 123) : "";
        int flag = 15;
        if (Integer.parseInt("0") != 0) {
          flag = 12;
        } else {
          tag = TextUtil.decode(tag, 3);
        }
        int seed = 1;
        int factor = 5;
        int divisor;
        if (flag != 0) {
          seed = TextUtil.getKey();
          divisor = seed;
        } else {
          divisor = 1;
          factor = 1;
        }
        String message = seed * factor % divisor != 0 ? StringDecoder.decode(106, "") : "";
        Log.e(tag, Integer.parseInt("0") == 0 ? TextUtil.decode(message, 95) : message);
        return null;
      }
      case 10: {
        int key = TextUtil.getKey();
        String tag = key * 5 % key != 0 ? StringDecoder.decode(100, "") : "";
        int flag = 6;
        // Here the tag is decoded and flag is set inside the same branch, so flag becomes 9 and
        // seed is then drawn from TextUtil.getKey as in the other cases.
        if (Integer.parseInt("0") == 0) {
          tag = TextUtil.decode(tag, 46);
          flag = 9;
        }
        int seed = 1;
        int factor = 5;
        int divisor;
        if (flag != 0) {
          seed = TextUtil.getKey();
          divisor = seed;
        } else {
          divisor = 1;
          factor = 1;
        }
        String message = seed * factor % divisor != 0 ? StringDecoder.decode(100, "") : "";
        Log.e(tag, Integer.parseInt("0") == 0 ? TextUtil.decode(message, 217) : message);
        return null;
      }
      case 11: {
        int key = TextUtil.getKey();
        String tag = "";
        if (key * 5 % key != 0) {
          tag = TextUtil.decode("", 82);
        }
        int flag = 13;
        if (Integer.parseInt("0") != 0) {
          flag = 6;
        } else {
          tag = TextUtil.decode(tag, 33);
        }
        int seed = 1;
        int factor = 3;
        int divisor;
        if (flag != 0) {
          seed = TextUtil.getKey();
          divisor = seed;
        } else {
          divisor = 1;
          factor = 1;
        }
        String message = seed * factor % divisor == 0 ? "" : StringDecoder.decode(79, "");
        Log.e(tag, Integer.parseInt("0") == 0 ? TextUtil.decode(message, 549) : message);
        return null;
      }
      case 16: {
        int key = TextUtil.getKey();
        String tag = key * 5 % key != 0 ? TextUtil.decode("", 99) : "";
        int flag;
        if (Integer.parseInt("0") != 0) {
          flag = 7;
        } else {
          tag = TextUtil.decode(tag, 715);
          flag = 5;
        }
        int seed = 1;
        // Only seed is drawn from the key in this case; the multiplier 5 is written inline rather
        // than held in a factor variable.
        if (flag != 0) {
          seed = TextUtil.getKey();
        }
        String message = seed * 5 % seed == 0 ? "" : StringDecoder.decode(88, "");
        Log.e(tag, Integer.parseInt("0") == 0 ? TextUtil.decode(message, -96) : message);
        return null;
      }
      case 17: {
        int key = TextUtil.getKey();
        String tag = key * 5 % key == 0 ? "" : StringDecoder.decode(57, "");
        int flag = 11;
        if (Integer.parseInt("0") != 0) {
          flag = 6;
        } else {
          tag = TextUtil.decode(tag, 24);
        }
        int seed = 1;
        int factor = 3;
        int divisor;
        if (flag != 0) {
          seed = TextUtil.getKey();
          divisor = seed;
        } else {
          divisor = 1;
          factor = 1;
        }
        Log.e(tag,
            TextUtil.decode(seed * factor % divisor != 0 ? StringDecoder.decode(67, "") : "", 1681));
        int nameKey = TextUtil.getKey();
        // Like codes 5, 7 and 20, this case logs first and then returns the by-name lookup, which
        // may be null.
        return getStringByName(context,
            TextUtil.decode(nameKey * 3 % nameKey != 0 ? TextUtil.decode("", 89) : "", 47));
      }
      case 20: {
        int key = TextUtil.getKey();
        String tag = key * 5 % key == 0 ? "" : TextUtil.decode("", 124);
        int flag;
        if (Integer.parseInt("0") != 0) {
          flag = 10;
        } else {
          tag = TextUtil.decode(tag, 79);
          flag = 4;
        }
        int seed = 1;
        int factor = 4;
        int divisor;
        if (flag != 0) {
          seed = TextUtil.getKey();
          divisor = seed;
        } else {
          divisor = 1;
          factor = 1;
        }
        String message = seed * factor % divisor != 0 ? StringDecoder.decode(110, "") : "";
        Log.e(tag, Integer.parseInt("0") == 0 ? TextUtil.decode(message, 120) : message);
        int nameKey = TextUtil.getKey();
        return getStringByName(context,
            TextUtil.decode(nameKey * 5 % nameKey != 0 ? StringDecoder.decode(15, "") : "", -68));
      }
      // Unknown codes log a line built from a decoded prefix followed by the numeric code. For
      // code 42 the logged line ends with "42" and null is returned.
      default: {
        int key = TextUtil.getKey();
        String tag = key * 2 % key == 0 ? "" : StringDecoder.decode(58, "");
        String number;
        int flag = 13;
        if (Integer.parseInt("0") != 0) {
          number = "0";
        } else {
          tag = TextUtil.decode(tag, -15);
          number = "0";
          flag = 3;
        }
        StringBuilder builder;
        if (flag != 0) {
          // The capacity of 33 only sizes the initial buffer; append grows it if the prefix and
          // code are longer.
          builder = new StringBuilder(33);
          number = "0";
        } else {
          builder = null;
        }
        int seed = 1;
        int factor = 5;
        int divisor;
        if (Integer.parseInt(number) != 0) {
          divisor = 1;
          factor = 1;
        } else {
          seed = TextUtil.getKey();
          divisor = seed;
        }
        String prefix = seed * factor % divisor == 0 ? "" : TextUtil.decode("", 19);
        int appendFlag = 11;
        if (Integer.parseInt("0") != 0) {
          appendFlag = 14;
        } else {
          prefix = TextUtil.decode(prefix, 203);
        }
        // appendFlag stays 11 on the path taken above, so the prefix and code are appended before
        // the builder is logged.
        if (appendFlag != 0) {
          builder.append(prefix);
          builder.append(errorCode);
        }
        Log.e(tag, builder.toString());
        return null;
      }
    }
  }

  /**
   * Looks up a string resource by name through ExternalResources, caching found values.
   */
  private static String getStringByName(Context context, String resourceName) {
    // The whole lookup, including resource resolution and logging, runs while holding the map's
    // monitor, so concurrent callers are serialized even for different names.
    synchronized (resourceCache) {
      String result = resourceCache.get(resourceName);
      // Only non-empty values are ever stored, so null here means either a first lookup or an
      // earlier failure; failed names are retried on every call.
      if (result == null) {
        // Resources come from ExternalResources rather than from the caller's context, and a null
        // there returns null without caching or logging.
        Resources res = ExternalResources.get(context);
        if (res == null) {
          return null;
        }
        int typeKey = StringDecoder.getKey();
        String type = StringDecoder.decode(1071,
            typeKey * 3 % typeKey == 0 ? "" : StringDecoder.decode(82, ""));
        int packageKey = StringDecoder.getKey();
        // getIdentifier takes the name, a decoded resource type and a decoded package, and returns
        // 0 when no such resource exists.
        int identifier = res.getIdentifier(resourceName, type,
            StringDecoder.decode(235,
                packageKey * 2 % packageKey == 0 ? "" : TextUtil.decode("", 70)));
        int flag = 6;
        int seed = 1;
        // An unknown name is logged as a warning with the name appended after a decoded prefix,
        // and null is returned uncached.
        if (identifier == 0) {
          int tagKey;
          int tagSeed;
          if (Integer.parseInt("0") != 0) {
            tagKey = 1;
            tagSeed = 1;
          } else {
            tagKey = 63;
            tagSeed = StringDecoder.getKey();
          }
          int factor = 3;
          String tag = StringDecoder.decode(tagKey,
              tagSeed * 3 % tagSeed == 0 ? "" : StringDecoder.decode(124, ""));
          int divisor;
          if ((Integer.parseInt("0") != 0 ? 13 : flag) != 0) {
            seed = StringDecoder.getKey();
            divisor = seed;
          } else {
            seed = 1;
            divisor = 1;
            factor = 1;
          }
          String prefix = StringDecoder.decode(1,
              seed * factor % divisor == 0 ? "" : TextUtil.decode("", 19));
          Log.w(tag, prefix + resourceName);
          return null;
        }
        result = res.getString(identifier);
        // An empty or null string counts as missing: it is warned about in the same way and is not
        // cached, so the next call looks it up again.
        if (TextUtils.isEmpty(result)) {
          int tagKey;
          int tagSeed;
          if (Integer.parseInt("0") != 0) {
            tagKey = 1;
            tagSeed = 1;
          } else {
            tagKey = 51;
            tagSeed = StringDecoder.getKey();
          }
          String tag = StringDecoder.decode(tagKey,
              tagSeed * 4 % tagSeed == 0 ? "" : StringDecoder.decode(112, ""));
          int messageKey;
          if (Integer.parseInt("0") != 0) {
            messageKey = 1;
          } else {
            messageKey = 1485;
            flag = 15;
          }
          int factor;
          int divisor;
          if (flag != 0) {
            seed = StringDecoder.getKey();
            factor = 5;
            divisor = seed;
          } else {
            factor = 1;
            divisor = 1;
          }
          String prefix = StringDecoder.decode(messageKey,
              seed * factor % divisor != 0 ? TextUtil.decode("", 89) : "");
          Log.w(tag, prefix + resourceName);
          return null;
        }
        // Caching happens only here, after both checks pass. A first call for a found name stores
        // it, and a second call returns it from the map without touching Resources.
        resourceCache.put(resourceName, result);
      }
      return result;
    }
  }

  /**
   * Resolves a format string by resource name and substitutes appName as its only argument,
   * formatting with the locale of the context's resource configuration.
   */
  private static String formatResourceMessage(Context context,
      String onErrorMessageFormat, String appName) {
    Resources res = context.getResources();
    String stringByName = getStringByName(context, onErrorMessageFormat);
    // A missing or empty named resource falls back to the generic default message, which also
    // expects the app name as its argument.
    if (stringByName == null) {
      stringByName = res.getString(GenericStrings.default_message);
    }
    // An extra argument is ignored by String.format, but a format string needing two or more
    // arguments would throw MissingFormatArgumentException.
    return String.format(res.getConfiguration().locale, stringByName, appName);
  }

  /**
   * The package name is read first because it is both the key for the label lookup and the last
   * fallback.
   */
  public static String getAppName(Context context) {
    String packageName = context.getPackageName();
    try {
      // getApplicationLabel returns a CharSequence, hence toString. A missing package or a
      // NullPointerException from the wrapper falls through to the fallbacks below.
      return Wrappers.packageManager(context).getApplicationLabel(packageName).toString();
    } catch (PackageManager.NameNotFoundException e) {
      // ignore, use fallback.
    } catch (NullPointerException e) {
      // ignore, use fallback.
    }
    String name = context.getApplicationInfo().name;
    // ApplicationInfo.name is the manifest's Application class name and may be null or empty, in
    // which case the package name itself is returned.
    return TextUtils.isEmpty(name) ? packageName : name;
  }

}
