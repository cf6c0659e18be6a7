/*
 * Rebuilds a zzu holding the boolean read from field id 1, skipping any other field.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.zzu;

import safeparcel.ParcelReader;

public final class BooleanExtensionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        // Without a field 1 the value stays false rather than null.
        boolean value = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if (((char) header) != 1) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                value = ParcelReader.readBoolean(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // If field 1 appears twice, the last value read is kept.
        return new zzu(value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzu[i];
    }
}
