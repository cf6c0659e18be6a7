/*
 * Rebuilds a zzs from a Parcel, reading field id 1 as a typed list whose entries are decoded by
 * zzq.CREATOR; other ids are skipped.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.zzq;
import com.google.android.gms.fido.fido2.api.common.zzs;

import java.util.ArrayList;

import safeparcel.ParcelReader;

public final class CredentialListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        // Stays null, not empty, when field 1 is absent, and zzs receives that null.
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if (((char) header) != 1) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                arrayList = ParcelReader.readTypedList(parcel, header, zzq.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzs(arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzs[i];
    }
}
