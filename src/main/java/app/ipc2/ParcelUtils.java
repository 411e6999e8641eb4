/*
 * Static helpers that write and read booleans, nullable Parcelables and interface binders in a
 * Parcel, catching ParcelException around each call.
 */
package app.ipc2;

import app.binding.ParcelException;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
	private static ClassLoader classLoader;
    static{
        try {
            classLoader = ParcelUtils.class.getClassLoader();
        }catch (ParcelException e){
        }
    }

    private ParcelUtils(){

    }

    /**
     * Booleans travel as an int, 1 for true and 0 for false.
     */
    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        try {
            // A leading 0 marks null, matching the prefix writeParcelable writes; any other value
            // means the object follows.
            if (parcel.readInt() == 0) {
                return null;
            }

            return creator.createFromParcel(parcel);
        } catch (ParcelException e) {
            return null;
        }
    }

    public static void writeStrongInterface(Parcel parcel, IInterface iInterface){
        try{
            // A null interface is written as a null binder, so the reader still finds a binder
            // slot.
            if (iInterface == null) {
                parcel.writeStrongBinder(null);
                return;
            }
            parcel.writeStrongBinder(iInterface.asBinder());
        } catch (ParcelException e){
        }
    }

    public static void writeParcelable(Parcel parcel, Parcelable parcelable){
		try{
			if (parcelable == null){
				parcel.writeInt(0);
				return;
			}
			parcel.writeInt(1);
			parcelable.writeToParcel(parcel,0);
		} catch (ParcelException e){
		}
    }

    public static boolean readBoolean(Parcel parcel){
        try{
            // Any nonzero int reads as true, and false is also returned when ParcelException is
            // caught.
            return parcel.readInt()!=0;
        } catch (ParcelException e){

        }
        return false;
    }
}
