/*
 * Base for restore reasons sent as Parcelables; subclasses supply writeToParcel.
 */
package com.vk.auth.restore

import android.os.Parcelable

abstract class RestoreReason : Parcelable {

    final override fun describeContents(): Int = 0
}
