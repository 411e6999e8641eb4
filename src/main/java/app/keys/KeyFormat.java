/*
 * Defines a protobuf-lite message that holds an int key size and an AES-CMAC parameter message,
 * along with the hooks the lite runtime calls to describe, build and parse it. The runtime calls
 * dynamicMethod to get the message info, new instances, builders and a shared parser. The static
 * initializer must create and register the default instance first, because all of those paths and
 * parseFrom start from it. The accessors read the two private fields directly, and an unset params
 * field is replaced by the default parameter message.
 */
package app.keys;

import app.location.TextUtil;
import app.text.StringDecoder;
import com.google.crypto.tink.proto.AesCmacParams;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class KeyFormat extends GeneratedMessageLite<KeyFormat, KeyFormat.Builder>
        implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
  public static final int KEY_SIZE_FIELD_NUMBER = 1;
  public static final int PARAMS_FIELD_NUMBER = 2;

  public static final class Builder extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<
            KeyFormat, Builder>
        implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    private Builder() {
      // Every builder starts from the shared default instance, so that instance must exist before
      // the first builder is made.
      super(KeyFormat.DEFAULT_INSTANCE);
    }
  }

  /**
   * Gives 0 when the field was never assigned, because that is the Java default for an int field.
   */
  public int getKeySize() {
    return keySize_;
  }

  public AesCmacParams getParams() {
    // Never returns null: an unset params field reads as the default AesCmacParams instance.
    return params_ == null ? AesCmacParams.getDefaultInstance() : params_;
  }

  private int keySize_;

  private AesCmacParams params_;

  /**
   * Volatile, so that the lazy double-checked creation in GET_PARSER publishes a fully built
   * parser to every thread that reads it.
   */
  private static volatile Parser<KeyFormat> PARSER;

  private KeyFormat() {}

  @Override
  protected final Object dynamicMethod(
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0,
      Object arg1) {
    String info = null;
    int modulus = 1;
    switch (method) {
      // The store is ignored and the query always answers 1, so the message always counts as
      // initialized.
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case BUILD_MESSAGE_INFO: {
        int step = 2;
        Object[] objects = new Object[2];
        // Integer.parseInt("0") gives 0, so the else branch runs: divisor takes the seed, target
        // aliases objects, and the first entry is written to index 0.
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
        // firstCounter is 10 at this point, so the first entry is stored and secondIndex moves to
        // 1, which fills objects in order.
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
        // secondCounter is 13, so the second entry lands at index 1 and objects keeps both
        // entries; the seed is then read into modulus.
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
        // step is still 2, so newMessageInfo receives the default instance, the decoded info
        // string and the two-entry objects array.
        if (step != 0) {
          instance = DEFAULT_INSTANCE;
          info = infoText;
        } else {
          instance = null;
        }
        return newMessageInfo(instance, info, objects);
      }
      case NEW_MUTABLE_INSTANCE:
        return new KeyFormat();
      case NEW_BUILDER:
        return new KeyFormat.Builder();
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser<KeyFormat> parser = PARSER;
        if (parser == null) {  // Lazily create the parser with double-checked locking.
          synchronized (KeyFormat.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

  /**
   * This is the shared prototype that builders, the parser, the message info and parseFrom all
   * build from.
   */
  private static final KeyFormat DEFAULT_INSTANCE;

  static {
    KeyFormat defaultInstance = null;
    // If construction or registration throws KeyParseException, DEFAULT_INSTANCE is left null.
    try {
      defaultInstance = new KeyFormat();
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(
              KeyFormat.class, defaultInstance);
    } catch (KeyParseException e) {
      // Ignored.
    }
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static KeyFormat parseFrom(
      com.google.crypto.tink.shaded.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    // Parses the bytes into a new message built from the default instance. A KeyParseException
    // gives null instead of a thrown exception, so callers must check the result for null.
    try {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    } catch (KeyParseException e) {
      return null;
    }
  }

}
