/*
 * Marker for account-validation routing payloads, which must be writable to a Parcel.
 */
package com.vk.auth.pelridor

import android.os.Parcelable

interface ValidateAccountRoutingData : Parcelable
