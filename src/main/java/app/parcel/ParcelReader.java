/*
 * Reads fields written by ParcelWriter from an Android Parcel, where each field starts with an int
 * header holding a 16-bit field id and a size. A caller gets the object's end from readBlockEnd,
 * then calls readHeader, dispatches on getFieldId to a typed reader or skipUnknownField, and
 * finally passes that end to checkPosition. Variable-length readers seek to the field's start plus
 * its declared size afterwards, so the next header is found whatever the nested read consumed.
 * Fixed-size readers throw ParcelReadException when the declared size differs from the type's
 * width.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.location.TextUtil;

import text.StringDecoder;

public class ParcelReader {
  public static int getFieldId(int header) {
    // The low 16 bits are the field id, so header 0x00080003 gives 3.
    return header & 65535;
  }

  // The upper 16 bits hold the size; 0xffff there means the size follows as an int.
  public static int readSize(Parcel parcel, int header) {
    // For header 0x00080003 the upper half is 0x0008, so the size is 8 and nothing more is read.
    // For 0xFFFF0003 the size is the next int, and reading it moves the position past it.
    if ((header & -65536) != -65536) {
      return header >> 16 & 65535;
    }
    try {
      return parcel.readInt();
    } catch (ReaderException e) {
      return 0;
    }
  }

  public static Bundle readBundle(Parcel parcel, int header) {
    try {
      int size = ParcelReader.readSize(parcel, header);
      int dataPosition = parcel.dataPosition();
      // A size of 0 is what ParcelWriter writes for a null value when writeNull is set, so it
      // reads back as null without touching the parcel.
      if (size == 0) {
        return null;
      }
      Bundle bundle = parcel.readBundle();
      // Seeking to the recorded start plus size keeps the reader on the next header, whatever
      // readBundle consumed.
      parcel.setDataPosition(dataPosition + size);
      return bundle;
    } catch (ReaderException e) {
      return null;
    }
  }

  public static IBinder readBinder(Parcel parcel, int header) {
    try {
      int size = ParcelReader.readSize(parcel, header);
      int dataPosition = parcel.dataPosition();
      if (size == 0) {
        return null;
      }
      IBinder binder = parcel.readStrongBinder();
      parcel.setDataPosition(dataPosition + size);
      return binder;
    } catch (ReaderException e) {
      return null;
    }
  }

  public static float readFloat(Parcel parcel, int header) {
    try {
      // checkExpectedSize consumes the extended size int if there is one and throws unless the
      // declared size is exactly 4.
      ParcelReader.checkExpectedSize(parcel, header, 4);
      return parcel.readFloat();
    } catch (ReaderException e) {
      return 0.0f;
    }
  }

  public static void readList(Parcel parcel, int header, List list, ClassLoader classLoader) {
    try {
      int size = ParcelReader.readSize(parcel, header);
      int dataPosition = parcel.dataPosition();
      if (size == 0) {
        return;
      }
      parcel.readList(list, classLoader);
      parcel.setDataPosition(dataPosition + size);
    } catch (ReaderException e) {
    }
  }

  public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
    try {
      int size = ParcelReader.readSize(parcel, header);
      int dataPosition = parcel.dataPosition();
      if (size == 0) {
        return null;
      }
      // createTypedArray reads a count, then an int per element that is 0 for null. ParcelWriter's
      // nested writer puts each element's byte size in that slot.
      Object[] array = parcel.createTypedArray(creator);
      parcel.setDataPosition(dataPosition + size);
      return (T[]) array;
    } catch (ReaderException e) {
      return null;
    }
  }

  public static Float readFloatObject(Parcel parcel, int header) {
    try {
      int size = ParcelReader.readSize(parcel, header);
      // Unlike readFloat, a size of 0 yields null, so a missing boxed value stays distinct from
      // 0.0f. Any other size must be 4.
      if (size == 0) {
        return null;
      }
      ParcelReader.checkSize(parcel, header, size, 4);
      return parcel.readFloat();
    } catch (ReaderException e) {
      return null;
    }
  }

  public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
    try {
      int size = ParcelReader.readSize(parcel, header);
      int dataPosition = parcel.dataPosition();
      if (size == 0) {
        return null;
      }
      ArrayList arrayList = parcel.createTypedArrayList(creator);
      parcel.setDataPosition(dataPosition + size);
      return arrayList;
    } catch (ReaderException e) {
      return null;
    }
  }

  public static int readInt(Parcel parcel, int header) {
    try {
      ParcelReader.checkExpectedSize(parcel, header, 4);
      return parcel.readInt();
    } catch (ReaderException e) {
      return 0;
    }
  }

  public static double readDouble(Parcel parcel, int header) {
    try {
      ParcelReader.checkExpectedSize(parcel, header, 8);
      return parcel.readDouble();
    } catch (ReaderException e) {
      return 0.0;
    }
  }

  public static String readString(Parcel parcel, int header) {
    try {
      int size = ParcelReader.readSize(parcel, header);
      int dataPosition = parcel.dataPosition();
      if (size == 0) {
        return null;
      }
      String value = parcel.readString();
      parcel.setDataPosition(dataPosition + size);
      return value;
    } catch (ReaderException e) {
      return null;
    }
  }

  public static boolean readBoolean(Parcel parcel, int header) {
    try {
      ParcelReader.checkExpectedSize(parcel, header, 4);
      // Any non-zero int reads as true, matching the 1 or 0 that ParcelWriter.writeBoolean stores.
      if (parcel.readInt() != 0) {
        return true;
      }
    } catch (ReaderException e) {
    }
    return false;
  }

  public static int readHeader(Parcel parcel) {
    return parcel.readInt();
  }

  public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
    try {
      int size = ParcelReader.readSize(parcel, header);
      int dataPosition = parcel.dataPosition();
      if (size == 0) {
        return null;
      }
      // The creator reads from the current position. The seek afterwards ties the field's end to
      // its declared size, not to what createFromParcel consumed.
      Parcelable object = creator.createFromParcel(parcel);
      parcel.setDataPosition(dataPosition + size);
      return (T) object;
    } catch (ReaderException e) {
      return null;
    }
  }

  public static void skipUnknownField(Parcel parcel, int header) {
    try {
      int size = ParcelReader.readSize(parcel, header);
      // Moves past the field's data without interpreting it, so field ids the caller does not
      // recognise can be passed over.
      parcel.setDataPosition(parcel.dataPosition() + size);
    } catch (ReaderException e) {
    }
  }

  public static long readLong(Parcel parcel, int header) {
    try {
      ParcelReader.checkExpectedSize(parcel, header, 8);
      return parcel.readLong();
    } catch (ReaderException e) {
      return 0L;
    }
  }

  public static byte readByte(Parcel parcel, int header) {
    int value;
    try {
      ParcelReader.checkExpectedSize(parcel, header, 4);
      value = parcel.readInt();
    } catch (ReaderException e) {
      return 0;
    }
    // Only the low 8 bits of the int are kept, so 300 reads back as 44 and 255 as -1.
    return (byte) value;
  }

  // Reads the object header, checks it and returns the position where the object ends.
  public static int readBlockEnd(Parcel parcel) {
    int value = ParcelReader.readHeader(parcel);
    int flag = Integer.parseInt("0");
    int size = 1;
    int step;
    int blockHeader;
    // flag is always 0, so the else branch runs: blockHeader keeps the raw header and value
    // becomes its size. step is then 15, so start becomes the position just after the header and
    // any size int.
    if (flag != 0) {
      step = 6;
      blockHeader = 1;
    } else {
      int fieldSize = ParcelReader.readSize(parcel, value);
      step = 15;
      blockHeader = value;
      value = fieldSize;
    }
    if (step != 0) {
      int dataPosition = parcel.dataPosition();
      size = value;
      value = dataPosition;
    }
    int start = value;
    // 20293 is the id ParcelWriter.beginHeader writes for an object block. Any other id means the
    // parcel does not start with such a block.
    if (ParcelReader.getFieldId(blockHeader) != 20293) {
      int seed = StringDecoder.seed();
      String prefix = StringDecoder.decode(3127,
          seed * 4 % seed != 0 ? TextUtil.transform("", 126) : "");
      String hex = String.valueOf(Integer.toHexString(blockHeader));
      String message = hex.length() != 0 ? prefix.concat(hex) : new String(prefix);
      throw new ParcelReader.ParcelReadException(message, parcel);
    }
    int end = size + start;
    // end < start catches int overflow from a huge size. With start 12, size 40 and dataSize 60,
    // end is 52 and is returned; size 50 would give 62 and throw.
    if (end >= start && end <= parcel.dataSize()) {
      return end;
    }
    StringBuilder stringBuilder = new StringBuilder(54);
    int seed = StringDecoder.seed();
    stringBuilder.append(StringDecoder.decode(-72,
        seed * 3 % seed != 0 ? TextUtil.transform("", 71) : "")).append(start);
    int seed2 = StringDecoder.seed();
    stringBuilder.append(StringDecoder.decode(190,
        seed2 * 2 % seed2 == 0 ? "" : TextUtil.transform("", 69))).append(end);
    throw new ParcelReader.ParcelReadException(stringBuilder.toString(), parcel);
  }

  public static void checkPosition(Parcel parcel, int end) {
    int position = parcel.dataPosition();
    // The caller passes the value from readBlockEnd. Ending anywhere else means the fields read
    // ran past or fell short of the declared block.
    if (position == end) {
      return;
    }
    StringBuilder stringBuilder = new StringBuilder(37);
    int seed = TextUtil.randomKey();
    String prefix = seed * 4 % seed == 0 ? "" : TextUtil.transform("", 68);
    stringBuilder.append(TextUtil.transform(prefix, 25));
    stringBuilder.append(end);
    throw new ParcelReader.ParcelReadException(stringBuilder.toString(), parcel);
  }

  /**
   * Reads the field's size and throws ParcelReadException unless it equals expected. The message
   * carries the expected size and the actual size in decimal and hex.
   */
  private static void checkExpectedSize(Parcel parcel, int header, int expected) {
    int size = ParcelReader.readSize(parcel, header);
    if (size == expected) {
      return;
    }
    String hex = Integer.toHexString(size);
    int capacity = String.valueOf(hex).length() + 46;
    StringBuilder stringBuilder = new StringBuilder(capacity);
    int seed = StringDecoder.seed();
    stringBuilder.append(StringDecoder.decode(4,
        seed * 2 % seed == 0 ? "" : StringDecoder.decode(36, ""))).append(expected);
    int seed2 = StringDecoder.seed();
    stringBuilder.append(StringDecoder.decode(52,
        seed2 * 3 % seed2 != 0 ? StringDecoder.decode(36, "") : "")).append(size);
    int seed3 = StringDecoder.seed();
    stringBuilder.append(StringDecoder.decode(17,
        seed3 * 2 % seed3 != 0 ? TextUtil.transform("", 83) : "")).append(hex).append("");
    throw new ParcelReader.ParcelReadException(stringBuilder.toString(), parcel);
  }

  /**
   * Same check as checkExpectedSize, but for a size the caller has already read, so the parcel
   * position is not moved.
   */
  private static void checkSize(Parcel parcel, int header, int size, int expected) {
    if (size == expected) {
      return;
    }
    String hex = Integer.toHexString(size);
    int capacity = String.valueOf(hex).length() + 46;
    StringBuilder stringBuilder = new StringBuilder(capacity);
    int seed = StringDecoder.seed();
    stringBuilder.append(StringDecoder.decode(775,
        seed * 3 % seed != 0 ? TextUtil.transform("", 7) : "")).append(expected);
    int seed2 = StringDecoder.seed();
    stringBuilder.append(StringDecoder.decode(29,
        seed2 * 2 % seed2 != 0 ? StringDecoder.decode(19, "") : "")).append(size);
    int seed3 = StringDecoder.seed();
    stringBuilder.append(StringDecoder.decode(413,
        seed3 * 2 % seed3 == 0 ? "" : StringDecoder.decode(88, ""))).append(hex).append("");
    throw new ParcelReader.ParcelReadException(stringBuilder.toString(), parcel);
  }

  /**
   * Runtime exception for malformed input. Its constructor passes every message through
   * buildMessage, which appends the parcel's position and data size.
   */
  public static class ParcelReadException
  extends RuntimeException {
    public ParcelReadException(String message, Parcel parcel) {
      super(ParcelReadException.buildMessage(message, parcel));
    }

    // Appends the parcel's position and size to the message.
    private static String buildMessage(String message, Parcel parcel) {
      // Position and size are taken when the exception is built, so they show where reading
      // stopped.
      int dataPosition = parcel.dataPosition();
      int dataSize = parcel.dataSize();
      int capacity = String.valueOf(message).length() + 41;
      StringBuilder stringBuilder = new StringBuilder(capacity).append(message);
      int seed = TextUtil.randomKey();
      stringBuilder.append(TextUtil.transform(seed * 4 % seed == 0 ? ""
          : StringDecoder.decode(4, ""), 114)).append(dataPosition);
      int seed2 = TextUtil.randomKey();
      stringBuilder.append(TextUtil.transform(seed2 * 4 % seed2 == 0 ? ""
          : TextUtil.transform("", 109), 5)).append(dataSize);
      return stringBuilder.toString();
    }
  }

  // The names AuthAccountRequestCreator reads by: the block end, skipping a field, and the end check.
  public static int validateHeader(Parcel parcel) {
    return readBlockEnd(parcel);
  }

  public static void skipField(Parcel parcel, int header) {
    skipUnknownField(parcel, header);
  }

  public static void ensureAtEnd(Parcel parcel, int end) {
    checkPosition(parcel, end);
  }
}
