/*
 * Writes fields into an Android Parcel in the format ParcelReader reads: an int header with a
 * 16-bit field id and a size, followed by the data. Fixed-size values go through writeHeader with
 * their byte width. Variable-length values go through writeHeaderStart, which leaves a 0 size
 * slot; once the data is written, writeBlockSize goes back and fills that slot with the byte
 * count. An object is framed by beginHeader, which opens a block with id 20293 and returns its
 * start, and by finishHeader with that start after all fields are written.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParcelWriter {
  public static int beginHeader(Parcel parcel) {
    int fieldId;
    try {
      // 20293 is the block id ParcelReader.readBlockEnd requires. The returned position must be
      // passed to finishHeader.
      fieldId = 20293;
      return ParcelWriter.writeHeaderStart(parcel, fieldId);
    } catch (WriterException e) {
      return 0;
    }
  }

  public static void finishHeader(Parcel parcel, int start) {
    try {
      ParcelWriter.writeBlockSize(parcel, start);
    } catch (WriterException e) {
      return;
    }
  }

  public static void writeString(Parcel parcel, int fieldId, String value, boolean writeNull) {
    if (value == null) {
      // With writeNull, a header of size 0 marks the field as present but null, which ParcelReader
      // turns back into null. Without it, the field is left out and a reader never sees its id.
      if (writeNull) {
        ParcelWriter.writeHeader(parcel, fieldId, 0);
      }
    } else {
      int start = ParcelWriter.writeHeaderStart(parcel, fieldId);
      // The parsed value is 0, so the string is written and start keeps the slot position for
      // writeBlockSize.
      if (Integer.parseInt("0") != 0) {
        start = 1;
      } else {
        parcel.writeString(value);
      }
      ParcelWriter.writeBlockSize(parcel, start);
      return;
    }
  }

  public static void writeLong(Parcel parcel, int fieldId, long value) {
    try {
      int size = 8;
      // Longs and doubles use the fixed 8-byte size that readLong and readDouble check.
      ParcelWriter.writeHeader(parcel, fieldId, size);
      parcel.writeLong(value);
    } catch (WriterException e) {
      return;
    }
  }

  public static void writeBoolean(Parcel parcel, int fieldId, boolean value) {
    int number;
    try {
      number = 4;
      ParcelWriter.writeHeader(parcel, fieldId, number);
      if (value) {
        number = 1;
      } else {
        number = 0;
      }
      parcel.writeInt(number);
    } catch (WriterException e) {
      return;
    }
  }

  public static void writeBinder(Parcel parcel, int fieldId, IBinder iBinder, boolean writeNull) {
    int start;
    try {
      if (iBinder == null) {
        if (writeNull) {
          ParcelWriter.writeHeader(parcel, fieldId, 0);
        }
        return;
      }
      start = ParcelWriter.writeHeaderStart(parcel, fieldId);
      if (Integer.parseInt("0") != 0) {
        start = 1;
      } else {
        parcel.writeStrongBinder(iBinder);
      }
      ParcelWriter.writeBlockSize(parcel, start);
    } catch (WriterException e) {
      return;
    }
  }

  public static void writeList(Parcel parcel, int fieldId, List list, boolean writeNull) {
    if (list == null) {
      if (writeNull) {
        ParcelWriter.writeHeader(parcel, fieldId, 0);
      }
    } else {
      int start = ParcelWriter.writeHeaderStart(parcel, fieldId);
      if (Integer.parseInt("0") != 0) {
        start = 1;
      } else {
        parcel.writeList(list);
      }
      ParcelWriter.writeBlockSize(parcel, start);
      return;
    }
  }

  public static void writeParcelable(Parcel parcel, int fieldId, Parcelable parcelable, int flags, boolean writeNull) {
    if (parcelable == null) {
      if (writeNull) {
        ParcelWriter.writeHeader(parcel, fieldId, 0);
      }
    } else {
      int start = ParcelWriter.writeHeaderStart(parcel, fieldId);
      if (Integer.parseInt("0") != 0) {
        start = 1;
      } else {
        parcelable.writeToParcel(parcel, flags);
      }
      ParcelWriter.writeBlockSize(parcel, start);
      return;
    }
  }

  public static void writeInt(Parcel parcel, int fieldId, int value) {
    try {
      int size = 4;
      ParcelWriter.writeHeader(parcel, fieldId, size);
      parcel.writeInt(value);
    } catch (WriterException e) {
      return;
    }
  }

  public static void writeByte(Parcel parcel, int fieldId, byte value) {
    try {
      int size = 4;
      ParcelWriter.writeHeader(parcel, fieldId, size);
      // The byte is widened with sign extension, so -1 is stored as 0xFFFFFFFF and readByte's cast
      // gives back -1.
      parcel.writeInt((int) value);
    } catch (WriterException e) {
      return;
    }
  }

  public static void writeDouble(Parcel parcel, int fieldId, double value) {
    try {
      int size = 8;
      ParcelWriter.writeHeader(parcel, fieldId, size);
      parcel.writeDouble(value);
    } catch (WriterException e) {
      return;
    }
  }

  public static void writeBundle(Parcel parcel, int fieldId, Bundle bundle, boolean writeNull) {
    if (bundle == null) {
      if (writeNull) {
        ParcelWriter.writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int start = ParcelWriter.writeHeaderStart(parcel, fieldId);
    if (Integer.parseInt("0") != 0) {
      start = 1;
    } else {
      parcel.writeBundle(bundle);
    }
    ParcelWriter.writeBlockSize(parcel, start);
  }

  public static void writeFloat(Parcel parcel, int fieldId, float value) {
    try {
      ParcelWriter.writeHeader(parcel, fieldId, 4);
      parcel.writeFloat(value);
    } catch (WriterException e) {
      return;
    }
  }

  public static void writeFloatObject(Parcel parcel, int fieldId, Float value, boolean writeNull) {
    if (value == null) {
      if (writeNull) {
        ParcelWriter.writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    // A non-null Float takes the fixed 4-byte form, which readFloatObject checks.
    ParcelWriter.writeHeader(parcel, fieldId, 4);
    parcel.writeFloat(value);
  }

  public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int fieldId, T[] parcelables, int flags, boolean writeNull) {
    if (parcelables == null) {
      if (writeNull) {
        ParcelWriter.writeHeader(parcel, fieldId, 0);
      }
    } else {
      int count = ParcelWriter.writeHeaderStart(parcel, fieldId);
      int start;
      // On the path that runs, start takes the slot position and count becomes the array length,
      // which is written first as an int.
      if (Integer.parseInt("0") != 0) {
        start = 1;
      } else {
        int length = parcelables.length;
        start = count;
        count = length;
      }
      parcel.writeInt(count);
      int index = 0;
      while (index < count) {
        Parcelable parcelable = parcelables[index];
        // A null element becomes a single 0 int, which createTypedArray on the reading side turns
        // back into null.
        if (parcelable == null) {
          parcel.writeInt(0);
        } else {
          ParcelWriter.writeNestedParcelable(parcel, parcelable, flags);
        }
        ++index;
      }
      ParcelWriter.writeBlockSize(parcel, start);
      return;
    }
  }

  public static <T extends Parcelable> void writeParcelableList(Parcel parcel, int fieldId, List<T> list, boolean writeNull) {
    try {
      if (list == null) {
        if (writeNull) {
          ParcelWriter.writeHeader(parcel, fieldId, 0);
        }
        return;
      }
      int count = ParcelWriter.writeHeaderStart(parcel, fieldId);
      int start;
      if (Integer.parseInt("0") != 0) {
        start = 1;
      } else {
        int size = list.size();
        start = count;
        count = size;
      }
      parcel.writeInt(count);
      int index = 0;
      while (index < count) {
        Parcelable parcelable = list.get(index);
        if (parcelable == null) {
          parcel.writeInt(0);
        } else {
          // List elements are written with flags 0, unlike writeParcelableArray, which passes the
          // caller's flags on.
          ParcelWriter.writeNestedParcelable(parcel, parcelable, 0);
        }
        ++index;
      }
      ParcelWriter.writeBlockSize(parcel, start);
    } catch (WriterException e) {
      return;
    }
  }

  // Writes a header with a placeholder size and returns the position after it.
  private static int writeHeaderStart(Parcel parcel, int fieldId) {
    // OR-ing with 0xFFFF0000 fills the upper half, so readers take the size from the next int.
    // That int is the 0 placeholder that writeBlockSize later overwrites.
    int header = fieldId | -65536;
    try {
      parcel.writeInt(header);
      parcel.writeInt(0);
      return parcel.dataPosition();
    } catch (WriterException e) {
      return 0;
    }
  }

  // Writes a 1 marker, the parcelable, then its size over the marker (a size not 0 is what readers take for present).
  private static <T extends Parcelable> void writeNestedParcelable(Parcel parcel, T parcelable, int flags) {
    // sizePosition is where the marker goes and later where the element's size goes.
    int sizePosition = parcel.dataPosition();
    String state = "0";
    int flag = Integer.parseInt("0");
    String nextState = "14";
    int end = 1;
    int step;
    String current;
    if (flag != 0) {
      current = "0";
      step = 8;
      sizePosition = 1;
    } else {
      parcel.writeInt(1);
      current = "14";
      step = 14;
    }
    int offset = 0;
    int start;
    if (step != 0) {
      start = parcel.dataPosition();
      current = "0";
      step = 0;
    } else {
      step += 9;
      start = 1;
    }
    // With the parsed values all 0, the element is written between start and end, the position
    // returns to sizePosition, and end - start overwrites the marker. For sizePosition 200, start
    // 204 and a 24-byte element ending at 228, 24 is written at 200.
    if (Integer.parseInt(current) != 0) {
      step += 14;
      nextState = current;
    } else {
      parcelable.writeToParcel(parcel, flags);
      step += 12;
    }
    if (step != 0) {
      end = parcel.dataPosition();
    } else {
      offset = step + 7;
      state = nextState;
    }
    int finalStep;
    if (Integer.parseInt(state) != 0) {
      finalStep = offset + 14;
    } else {
      parcel.setDataPosition(sizePosition);
      finalStep = offset + 8;
    }
    if (finalStep != 0) {
      parcel.writeInt(end - start);
    }
    // Restoring end lets the next element or field follow the nested data.
    parcel.setDataPosition(end);
  }

  // Fills in the size slot just before start with the length of the block.
  private static void writeBlockSize(Parcel parcel, int start) {
    int end = parcel.dataPosition();
    String state = "0";
    int flag = Integer.parseInt("0");
    int size = 1;
    int step;
    String nextState;
    int base;
    int restorePosition;
    // flag is 0, so base is start and restorePosition is end, and state stays "0", so the size is
    // written. With start 108 and end 140, 32 is written at 104, the slot writeHeaderStart left,
    // and the position returns to 140.
    if (flag != 0) {
      step = 10;
      nextState = "0";
      base = 1;
      restorePosition = 1;
    } else {
      step = 6;
      nextState = "26";
      base = start;
      restorePosition = end;
    }
    if (step != 0) {
      size = end - base;
      parcel.setDataPosition(start - 4);
    } else {
      state = nextState;
    }
    if (Integer.parseInt(state) == 0) {
      parcel.writeInt(size);
    }
    parcel.setDataPosition(restorePosition);
  }

  // Sizes of 0xffff and more are written as a separate int after the header.
  private static void writeHeader(Parcel parcel, int fieldId, int size) {
    try {
      // fieldId 3 with size 8 gives the single int 0x00080003, and size 70000 gives 0xFFFF0003
      // followed by 70000. A size of 65535 needs the long form because 0xffff in the upper half is
      // the marker. fieldId must fit in 16 bits or it spills into the size half.
      if (size >= 65535) {
        parcel.writeInt(fieldId | -65536);
        parcel.writeInt(size);
        return;
      }
      parcel.writeInt(fieldId | size << 16);
    } catch (WriterException e) {
    }
  }

  // The same writers under the other names their callers use.
  public static int beginObjectHeader(Parcel parcel) {
    return beginHeader(parcel);
  }

  public static int begin(Parcel parcel) {
    return beginHeader(parcel);
  }

  public static void finishObjectHeader(Parcel parcel, int start) {
    finishHeader(parcel, start);
  }

  public static void finish(Parcel parcel, int start) {
    finishHeader(parcel, start);
  }

  public static void writeIBinder(Parcel parcel, int fieldId, IBinder iBinder, boolean writeNull) {
    writeBinder(parcel, fieldId, iBinder, writeNull);
  }

  public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int fieldId, T[] parcelables, int flags, boolean writeNull) {
    writeParcelableArray(parcel, fieldId, parcelables, flags, writeNull);
  }
}
