// Stand-in: the location parcel helper under another of its renamed names (see ParcelHelper).
package app.location2;

public class AccountRequestCreator extends ParcelHelper {
}
