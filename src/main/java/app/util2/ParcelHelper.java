/*
 * Writes i and then l. A null l throws when unboxed.
 */
package app.util2;

import android.os.Parcel;

public final class ParcelHelper {
    public static void writeIntAndLong(Parcel parcel, int i, Long l) {
        parcel.writeInt(i);
        parcel.writeLong(l);
    }
}
