/*
 * Rebuilds a zag from a Parcel by walking field headers up to the record end. Field 1 yields a
 * string list, field 2 a string, and anything else is skipped; absent fields stay null.
 */
package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

import app.parcel.ParcelReader;

public final class StringListCreator implements Parcelable.Creator {
	
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int recordStart = ParcelReader.beginRecord(parcel);

      ArrayList<String> stringList = null;
      String stringValue = null;
      int currentField;

      while(parcel.dataPosition() < recordStart) {
         currentField = parcel.readInt();
         char fieldName = (char)currentField;

         switch(fieldName) {           
            case 1:
               // readSizeField gives the field's byte length, and zero means the list was written
               // as null.
               int tag = ParcelReader.readSizeField(parcel, currentField);
				int sublistEnd = parcel.dataPosition();
				if (tag == 0) {
					stringList = null;
				} else {
					stringList = parcel.createStringArrayList();
					// Jumps to the field's start plus its length, so 100 + 40 lands at 140. The
					// next header is then read at the right place, whatever createStringArrayList
					// consumed.
					parcel.setDataPosition(sublistEnd + tag);
				}
               break;
            case 2:
               stringValue = ParcelReader.readStringField(parcel, currentField);
               break;
            default:
               ParcelReader.skipField(parcel, currentField);
         }
      }

      ParcelReader.endRecord(parcel, recordStart);
      return new zag(stringList, stringValue);
   }

   @Override
   public final Object[] newArray(int size) { 
      return new zag[size];
    }
}
