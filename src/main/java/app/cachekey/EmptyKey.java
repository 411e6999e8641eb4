/*
 * Glide cache key singleton that adds nothing to the disk cache digest, so every use of it gives
 * the same digest input. getInstance returns the one instance made in the static initializer.
 */
package app.cachekey;

import java.security.MessageDigest;

import text.StringDecoder;

import com.bumptech.glide.load.Key;

public final class EmptyKey implements Key {
  private static final EmptyKey INSTANCE;

  static {
    EmptyKey instance = null;
    try {
      instance = new EmptyKey();
    } catch (LookupException e) {
    }
    INSTANCE = instance;
  }

  private EmptyKey() {
  }

  public static EmptyKey getInstance() {
    return INSTANCE;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
  }

  // The description text is decoded at runtime.
  @Override
  public String toString() {
    int flag = Integer.parseInt("0");
    int multiplier = 1;
    int seed;
    int id;
    // flag parses to 0, so the else branch runs: id becomes 174 and multiplier equals seed for the
    // decode calls below.
    if (flag != 0) {
      seed = 1;
      id = 1;
    } else {
      seed = StringDecoder.seed();
      id = 174;
      multiplier = seed;
    }
    String part1 = multiplier * 3 % seed != 0 ? StringDecoder.decode(110, "") : "";
    String part2 = StringDecoder.decode(id, part1);
    return part2;
  }
}
