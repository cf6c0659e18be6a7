/*
 * Rebuilds a zaa from a Parcel: field 1 is a version, field 2 a code and field 3 an Intent. Other
 * ids are skipped, and missing fields keep 0 or null.
 */
package app.signin.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zaa;

import app.parcel.ParcelReader;

public final class PendingIntentResultCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int currentFieldName = ParcelReader.beginRecord(parcel);
      int version = 0;
      int code = 0;
      Intent intent = null;
      int myInt;


      // Despite its name, this value is the end position of the record; the loop stops once
      // reading reaches it.
      while (parcel.dataPosition() < currentFieldName) {
         myInt = parcel.readInt();
         // Only the header's low 16 bits pick the case, while readIntField and readParcelable
         // receive the whole header.
         char type = (char)myInt;
         switch (type) {
            case 1:
               version = ParcelReader.readIntField(parcel, myInt);
               break;
            case 2:
               code = ParcelReader.readIntField(parcel, myInt);
               break;
            case 3:
               intent = ParcelReader.readParcelable(parcel, myInt, Intent.CREATOR);
               break;
            default:
               ParcelReader.skipField(parcel, myInt);
         }
      }

      // endRecord receives the same end value the loop ran to.
      ParcelReader.endRecord(parcel, currentFieldName);
      return new zaa(version, code, intent);
   }

   @Override
   public final Object[] newArray(int size) { 
      return new zaa[size];
    }
}
