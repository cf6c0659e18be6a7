/*
 * Base for parcelable code states, where two states are equal whenever their concrete classes
 * share a simple name, whatever their fields.
 */
package com.vk.auth.verification.base.states

import android.os.Parcelable

sealed class BaseCodeState : Parcelable {

    final override fun describeContents(): Int = 0

    final override fun equals(other: Any?): Boolean =
        javaClass.simpleName == other?.javaClass?.simpleName

    final override fun hashCode(): Int = javaClass.hashCode()
}
