/*
 * Wraps any non-null object as a Glide cache key. Equality and hash code come from the wrapped
 * object, and the disk cache digest is fed the bytes of its toString in the Key interface's
 * CHARSET. Two keys around equal objects therefore match the same memory and disk cache entries.
 */
package app.cachekey;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

import app.location.TextUtil;

public final class ObjectKey implements Key {
  private final Object value;

  public ObjectKey(Object object) {
    // Null is rejected here, so equals, hashCode and updateDiskCacheKey can dereference value
    // without checks.
    value = Preconditions.checkNotNull(object);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    try {
      messageDigest.update(value.toString().getBytes(CHARSET));
    } catch (KeyAccessException e) {
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey objectKey = (ObjectKey) o;
      int n = Integer.parseInt("0");
      Object own = null;
      // n is always 0, so own takes value and the result is own.equals of the other key's value.
      if (n != 0) {
        objectKey = null;
      } else {
        own = value;
      }
      return own.equals(objectKey.value);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int hash;
    Object object;
    try {
      object = value;
      hash = object.hashCode();
    } catch (KeyAccessException e) {
      hash = 0;
    }
    return hash;
  }

  // The prefix text is decoded at runtime.
  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    int flag = Integer.parseInt("0");
    int seed = 1;
    int factor;
    int divisor;
    if (flag != 0) {
      factor = 1;
      divisor = 1;
    } else {
      seed = TextUtil.randomKey();
      factor = 4;
      divisor = seed;
    }
    String prefix;
    if (seed * factor % divisor != 0) {
      prefix = TextUtil.transform("", 20);
    } else {
      prefix = "";
    }
    int step;
    if (Integer.parseInt("0") != 0) {
      step = 11;
    } else {
      prefix = TextUtil.transform(prefix, 108);
      step = 5;
    }
    ObjectKey key;
    if (step != 0) {
      stringBuilder.append(prefix);
      key = this;
    } else {
      key = null;
    }
    // On the path that runs, step is 5, so the prefix and this key's value are appended, followed
    // by a closing brace.
    return stringBuilder.append(key.value).append('}').toString();
  }
}
