/*
 * Rebuilds a zza from a parcel by walking field headers up to the end position from
 * validateObjectHeader. It takes field 1 as the scope string and field 2 as the id string, then
 * checks that reading ended exactly there.
 */
package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zza;

import parcel.ParcelReader;

public final class ScopedAppSetIdCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = ParcelReader.validateObjectHeader(parcel);
        String scope = null;
        String appSetId = null;

        while (parcel.dataPosition() < n) {
            int header = parcel.readInt();
            // Номер поля хранится в младших 16 битах заголовка.
            switch ((char) header) {
                case 0x01:
                    scope = ParcelReader.createString(parcel, header);
                    break;
                case 0x02:
                    appSetId = ParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped, so extra fields do not break reading; a repeated id
                    // keeps its last value and a missing one stays null.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, n);
        return new zza(scope, appSetId);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zza[i];
    }
}
