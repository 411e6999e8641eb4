/*
 * Returns the calling thread's Looper after Preconditions.checkState confirms that the thread has
 * one.
 */
package app.location2;

import android.os.Looper;

import app.binding.Preconditions;
import app.location.TextUtil;
import app.strings.StringDecoder;

public final class LooperUtils
{
  public static Looper getCurrentLooper()
  {
    boolean bool = Looper.myLooper() != null;
    int i = TextUtil.randomKey();
    Preconditions.checkState(bool, TextUtil.transform(i * 3 % i == 0 ? "" : StringDecoder.decode(57, ""), 5));
    // Read again after the check; myLooper is per thread, so this is the same Looper that was just
    // checked.
    return Looper.myLooper();
  }
}
