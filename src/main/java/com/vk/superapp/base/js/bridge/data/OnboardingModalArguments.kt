/*
 * Parcels onboarding steps as a count followed by each step, and rebuilds the list by reading the
 * count and then that many steps in the same order.
 */
package com.vk.superapp.base.js.bridge.data

import android.os.Parcel
import android.os.Parcelable

internal class OnboardingModalArguments(
    val steps: List<OnboardingStep>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first because createFromParcel reads it to size the list.
        out.writeInt(steps.size)
        steps.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnboardingModalArguments> {
            override fun createFromParcel(parcel: Parcel) = OnboardingModalArguments(
                List(parcel.readInt()) { OnboardingStep.CREATOR.createFromParcel(parcel) }
            )

            override fun newArray(size: Int): Array<OnboardingModalArguments?> = arrayOfNulls(size)
        }
    }

}
