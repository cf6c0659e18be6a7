/*
 * Rebuilds a FidoAppIdExtension from a Parcel, taking the app id string from field id 2 and
 * skipping every other field.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;

import safeparcel.ParcelReader;

public final class FidoAppIdExtensionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        // With no field 2 the extension is built with a null app id.
        String appId = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Field id 1 is not read here and is skipped like any unknown id.
            if (((char) header) != 2) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                appId = ParcelReader.readString(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new FidoAppIdExtension(appId);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FidoAppIdExtension[i];
    }
}
