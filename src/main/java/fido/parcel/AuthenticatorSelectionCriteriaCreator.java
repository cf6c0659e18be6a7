/*
 * Rebuilds an AuthenticatorSelectionCriteria from a Parcel. Field ids 2, 4 and 5 are strings, id 3
 * is a nullable Boolean, and any other id is skipped. Fields not present stay null.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;

import safeparcel.ParcelReader;

public final class AuthenticatorSelectionCriteriaCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        String field2String = null;
        Boolean field3Boolean = null;
        String field4String = null;
        String field5String = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c != 2) {
                if (c != 3) {
                    if (c == 4) {
                        field4String = ParcelReader.readString(parcel, header);
                    } else if (c != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field5String = ParcelReader.readString(parcel, header);
                    }
                } else {
                    // A field of size zero stands for a null Boolean
                    int size = ParcelReader.readSize(parcel, header);
                    if (size == 0) {
                        field3Boolean = null;
                    } else {
                        // The size is checked against 4, one int, before reading; any non-zero int
                        // gives TRUE, so 1 and 7 both yield true.
                        ParcelReader.checkSize(size, parcel, 4);
                        field3Boolean = Boolean.valueOf(parcel.readInt() != 0);
                    }
                }
            } else {
                field2String = ParcelReader.readString(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes field 4's string before field 3's Boolean, so the argument order
        // differs from the id order.
        return new AuthenticatorSelectionCriteria(field2String, field4String, field3Boolean, field5String);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AuthenticatorSelectionCriteria[i];
    }
}
