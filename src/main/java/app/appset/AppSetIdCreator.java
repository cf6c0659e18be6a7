/*
 * Rebuilds a zzc from a parcel. It reads field headers until it reaches the end position returned
 * by validateObjectHeader. It keeps field 1 as a string and field 2 as an int, skips any other
 * field, then checks that reading stopped exactly at the end.
 */
package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zzc;

import parcel.ParcelReader;

public final class AppSetIdCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = ParcelReader.validateObjectHeader(parcel);
        String appSetId = null;
        int scope = 0;

        while (parcel.dataPosition() < n) {
            int header = parcel.readInt();
            // Номер поля хранится в младших 16 битах заголовка.
            switch ((char) header) {
                case 0x01:
                    appSetId = ParcelReader.createString(parcel, header);
                    break;
                case 0x02:
                    scope = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Skipping unknown ids lets parcels that carry extra fields still be read;
                    // fields that never appear stay null and 0, and a repeated id keeps its last
                    // value.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, n);
        return new zzc(appSetId, scope);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzc[i];
    }
}
