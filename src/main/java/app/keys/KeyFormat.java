package app.keys;

import app.location.TextUtil;
import app.text.StringDecoder;
import com.google.crypto.tink.shaded.protobuf.c2_2;
import com.google.crypto.tink.shaded.protobuf.e0_2;
import com.google.crypto.tink.shaded.protobuf.o2_2;
import com.google.crypto.tink.shaded.protobuf.t0_2;

public final class KeyFormat extends t0_2<KeyFormat, KeyFormat.Builder>
        implements c2_2 {
  public static final int KEY_SIZE_FIELD_NUMBER = 1;
  public static final int PARAMS_FIELD_NUMBER = 2;

  public static final class Builder extends com.google.crypto.tink.shaded.protobuf.t0_2.a_2<
            KeyFormat, Builder>
        implements com.google.crypto.tink.shaded.protobuf.c2_2 {
    private Builder() {
      super(KeyFormat.DEFAULT_INSTANCE);
    }
  }

  public int getKeySize() {
    return keySize_;
  }

  public Params getParams() {
    return params_ == null ? Params.getDefaultInstance() : params_;
  }

  private int keySize_;

  private Params params_;

  private static volatile o2_2<KeyFormat> PARSER;

  private KeyFormat() {}

  @Override
  protected final Object w(
      com.google.crypto.tink.shaded.protobuf.t0_2.f_2 method,
      Object arg0,
      Object arg1) {
    String info = null;
    int modulus = 1;
    switch (method) {
      case c:
        return null;
      case b:
        return (byte) 1;
      case d: {
        int step = 2;
        Object[] objects = new Object[2];
        int guard = Integer.parseInt("0");
        int secondIndex = 0;
        Object[] target;
        int divisor;
        int firstIndex;
        if (guard != 0) {
          target = null;
          divisor = 1;
          firstIndex = 1;
        } else {
          divisor = TextUtil.seed();
          target = objects;
          firstIndex = 0;
        }
        String firstEntry;
        if (divisor * 2 % divisor == 0) {
          firstEntry = "";
        } else {
          firstEntry = StringDecoder.decode(15, "");
        }
        String guardText = "0";
        int firstCounter;
        if (Integer.parseInt("0") != 0) {
          firstCounter = 6;
        } else {
          firstEntry = TextUtil.decode(firstEntry, 30);
          firstCounter = 10;
          guardText = "0";
        }
        if (firstCounter != 0) {
          target[firstIndex] = firstEntry;
          guardText = "0";
          secondIndex = 1;
          target = objects;
        }
        int left;
        int right;
        int factor;
        if (Integer.parseInt(guardText) != 0) {
          secondIndex = 1;
          left = 1;
          right = 1;
          factor = 1;
        } else {
          left = TextUtil.seed();
          factor = 5;
          right = left;
        }
        String secondEntry;
        if (left * factor % right != 0) {
          secondEntry = TextUtil.decode("", 108);
        } else {
          secondEntry = "";
        }
        int secondCounter;
        if (Integer.parseInt("0") != 0) {
          secondCounter = 11;
        } else {
          secondEntry = TextUtil.decode(secondEntry, 9);
          secondCounter = 13;
        }
        if (secondCounter != 0) {
          target[secondIndex] = secondEntry;
          modulus = TextUtil.seed();
        } else {
          objects = null;
        }
        String infoText;
        if (modulus * 5 % modulus == 0) {
          infoText = "";
        } else {
          infoText = TextUtil.decode("", 16);
        }
        if (Integer.parseInt("0") != 0) {
          step = 15;
        } else {
          infoText = TextUtil.decode(infoText, 357);
        }
        KeyFormat instance;
        if (step != 0) {
          instance = DEFAULT_INSTANCE;
          info = infoText;
        } else {
          instance = null;
        }
        return t0_2.F(instance, info, objects);
      }
      case e:
        return new KeyFormat();
      case f:
        return new KeyFormat.Builder();
      case g:
        return DEFAULT_INSTANCE;
      case h: {
        o2_2<KeyFormat> parser = PARSER;
        if (parser == null) {  // Lazily create the parser with double-checked locking.
          synchronized (KeyFormat.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new t0_2.b_2<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  private static final KeyFormat DEFAULT_INSTANCE;

  static {
    KeyFormat defaultInstance = null;
    try {
      defaultInstance = new KeyFormat();
      com.google.crypto.tink.shaded.protobuf.t0_2.L(
              KeyFormat.class, defaultInstance);
    } catch (ParseException2 e) {
      // Ignored.
    }
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static KeyFormat parseFrom(
      com.google.crypto.tink.shaded.protobuf.o_2 data, e0_2 extensionRegistry) {
    try {
      return t0_2.G(DEFAULT_INSTANCE, data, extensionRegistry);
    } catch (ParseException2 e) {
      return null;
    }
  }

}
