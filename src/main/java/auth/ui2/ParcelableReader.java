/*
 * Reads a Parcelable from the serializer with the class loader of the given class, and fails on a
 * null result instead of returning it.
 */
package auth.ui2;

import android.os.Parcelable;

import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelableReader {
    public static Parcelable readParcelable(Class clazz, Serializer serializer) {
        Parcelable parcelable = serializer.readParcelable(clazz.getClassLoader());
        Intrinsics.checkNotNull(parcelable);
        return parcelable;
    }
}
