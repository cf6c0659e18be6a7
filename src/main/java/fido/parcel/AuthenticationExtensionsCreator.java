/*
 * Rebuilds an AuthenticationExtensions object from a SafeParcel-style Parcel by reading tagged
 * fields up to the end offset taken from the object header. Field ids 2 to 13 each map to one
 * nested Parcelable, read through that type's CREATOR into a local that starts null. An absent
 * field therefore reaches the constructor as null, and a repeated id keeps the last value read.
 * Other ids are skipped, then ensureAtEnd checks the position before the constructor gets all
 * twelve values.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzag;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzak;
import com.google.android.gms.fido.fido2.api.common.zzaw;
import com.google.android.gms.fido.fido2.api.common.zzs;
import com.google.android.gms.fido.fido2.api.common.zzu;
import com.google.android.gms.fido.fido2.api.common.zzz;

import safeparcel.ParcelReader;

public final class AuthenticationExtensionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop reads headers while dataPosition is before end, so each field reader must
        // advance past its field.
        int end = ParcelReader.readObjectHeader(parcel);
        FidoAppIdExtension fidoAppIdExtension = null;
        zzs credentialList = null;
        UserVerificationMethodExtension userVerificationMethodExtension = null;
        zzz field5Extension = null;
        zzab field6Extension = null;
        zzad field7Extension = null;
        zzu booleanExtension = null;
        zzag field9Extension = null;
        GoogleThirdPartyPaymentExtension googleThirdPartyPaymentExtension = null;
        zzak field11Extension = null;
        zzaw field12Extension = null;
        zzai field13Extension = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id, while the
            // readers still get the full header int.
            switch ((char) header) {
                case 2:
                    fidoAppIdExtension = ParcelReader.readParcelable(parcel, header, FidoAppIdExtension.CREATOR);
                    break;
                case 3:
                    credentialList = ParcelReader.readParcelable(parcel, header, zzs.CREATOR);
                    break;
                case 4:
                    userVerificationMethodExtension = ParcelReader.readParcelable(parcel, header, UserVerificationMethodExtension.CREATOR);
                    break;
                case 5:
                    field5Extension = ParcelReader.readParcelable(parcel, header, zzz.CREATOR);
                    break;
                case 6:
                    field6Extension = ParcelReader.readParcelable(parcel, header, zzab.CREATOR);
                    break;
                case 7:
                    field7Extension = ParcelReader.readParcelable(parcel, header, zzad.CREATOR);
                    break;
                case 8:
                    booleanExtension = ParcelReader.readParcelable(parcel, header, zzu.CREATOR);
                    break;
                case 9:
                    field9Extension = ParcelReader.readParcelable(parcel, header, zzag.CREATOR);
                    break;
                case 10:
                    googleThirdPartyPaymentExtension = ParcelReader.readParcelable(parcel, header, GoogleThirdPartyPaymentExtension.CREATOR);
                    break;
                case 11:
                    field11Extension = ParcelReader.readParcelable(parcel, header, zzak.CREATOR);
                    break;
                case 12:
                    field12Extension = ParcelReader.readParcelable(parcel, header, zzaw.CREATOR);
                    break;
                // '\r' is char 13, the last known field id.
                case '\r':
                    field13Extension = ParcelReader.readParcelable(parcel, header, zzai.CREATOR);
                    break;
                default:
                    // Unknown ids are passed over instead of failing, so a parcel carrying extra
                    // fields still decodes.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Confirms reading stopped at the object's end offset.
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 2 to 13 in order.
        return new AuthenticationExtensions(fidoAppIdExtension, credentialList, userVerificationMethodExtension, field5Extension, field6Extension, field7Extension, booleanExtension, field9Extension, googleThirdPartyPaymentExtension, field11Extension, field12Extension, field13Extension);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array with null slots, as Parcelable.Creator requires.
        return new AuthenticationExtensions[i];
    }
}
