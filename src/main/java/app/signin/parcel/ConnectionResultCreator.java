/*
 * Rebuilds a zak from a Parcel by reading field headers until the record end. Fields 1–3 supply an
 * int code, a ConnectionResult and a zaaa; unknown fields are skipped, and absent ones stay 0 or
 * null.
 */
package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zaaa;
import com.google.android.gms.signin.internal.zak;

import app.parcel.ParcelReader;

public final class ConnectionResultCreator implements Parcelable.Creator {
   
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int recordStart = ParcelReader.beginRecord(parcel);	  
      int code = 0;
      ConnectionResult c = null;
      zaaa response = null;
      int currentField;

      // The value from beginRecord is the position this loop reads up to, so it marks where the
      // record's fields stop.
      while(parcel.dataPosition() < recordStart) {
         currentField = parcel.readInt();
         // The char cast keeps only the low 16 bits as the field id, so a header 0x00040001
         // selects case 1. The readers still get the full header.
         char fieldName = (char)currentField;
		 
		 switch(fieldName) {
			 case 1:
			 	code = ParcelReader.readIntField(parcel, currentField);
				break;
			 case 2:
			 	c = ParcelReader.readParcelable(parcel, currentField, ConnectionResult.CREATOR);
				break;
			 case 3:
			 	response = ParcelReader.readParcelable(parcel, currentField, zaaa.CREATOR);
			 	break;
			 default:
			 	ParcelReader.skipField(parcel, currentField);
		 }
      }

      ParcelReader.endRecord(parcel, recordStart);
      return new zak(code, c, response);
   }

   @Override
   public final Object[] newArray(int size) { 
      // Array factory required by Parcelable.Creator; its slots start null.
      return new zak[size];
    }
}
