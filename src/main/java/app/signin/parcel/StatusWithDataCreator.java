/*
 * Rebuilds a zai from a Parcel, taking an int code from field 1 and a zay from field 2. It skips
 * every other id and leaves missing values at 0 or null.
 */
package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zay;
import com.google.android.gms.signin.internal.zai;

import app.parcel.ParcelReader;

public final class StatusWithDataCreator implements Parcelable.Creator {
	
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int recordStart = ParcelReader.beginRecord(parcel);	  
      int code = 0;
      zay data = null;
      int currentField;
      // Each pass reads one header and consumes its field, so position advances until the record
      // end from beginRecord.
      while (parcel.dataPosition() < recordStart) {
         currentField = parcel.readInt();
         char fieldName = (char)currentField;
		  switch(fieldName) {
			  case 1:
				code = ParcelReader.readIntField(parcel, currentField);
				break;
			  case 2:
			    data = ParcelReader.readParcelable(parcel, currentField, zay.CREATOR);
			 	break;
			  default:
			    ParcelReader.skipField(parcel, currentField);
		  }

      }

      ParcelReader.endRecord(parcel, recordStart);
      // Fields may arrive in any order; the last occurrence of an id wins.
      return new zai(code, data);
   }

   @Override
   public final Object[] newArray(int size) { 
      return new zai[size];
    }
}
