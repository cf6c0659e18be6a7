/*
 * Rebuilds a zzq from a Parcel: field id 1 is a long and ids 2, 3 and 4 are byte arrays, each read
 * by ParcelReader, while other ids are skipped.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.zzq;

import safeparcel.ParcelReader;

public final class BinaryPayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        byte[] field2Bytes = null;
        byte[] field3Bytes = null;
        byte[] field4Bytes = null;
        // An absent field 1 leaves the long at 0, while absent byte arrays stay null.
        long field1Long = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        if (c != 4) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            field4Bytes = ParcelReader.readByteArray(parcel, header);
                        }
                    } else {
                        field3Bytes = ParcelReader.readByteArray(parcel, header);
                    }
                } else {
                    field2Bytes = ParcelReader.readByteArray(parcel, header);
                }
            } else {
                field1Long = ParcelReader.readLong(parcel, header);
            }
        }
        // Checks that the reader stopped at the object's end offset before building.
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments go in id order 1 to 4; a repeated id keeps the last value read.
        return new zzq(field1Long, field2Bytes, field3Bytes, field4Bytes);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzq[i];
    }
}
