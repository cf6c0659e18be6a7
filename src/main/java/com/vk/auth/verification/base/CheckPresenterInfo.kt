/*
 * Carries sign-up verification state through a Serializer stream. SignUp holds the screen data,
 * the stat marking a start from registration, and a phone-reuse flag. serializeTo writes them in
 * that order, and the CREATOR rebuilds a SignUp by reading them back in the same order.
 */
package com.vk.auth.verification.base

import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.verification.base.stats.VerificationStatStartedFromReg
import com.vk.core.serialize.Serializer
import auth.ui2.ParcelableReader

sealed class CheckPresenterInfo : Serializer.StreamParcelableAdapter() {
    class SignUp(
        val verificationData: VerificationScreenData,
        val statStartedFromReg: VerificationStatStartedFromReg,
        val afterPhoneReuse: Boolean
    ) : CheckPresenterInfo() {
        companion object {
            @JvmField
            val CREATOR: Serializer.Creator<SignUp> = object : Serializer.Creator<SignUp> {
                // Each read must match the write order in serializeTo. The non-null casts make
                // creation throw if a parcelable comes back null or of another type.
                override fun createFromSerializer(serializer: Serializer): SignUp = SignUp(
                    verificationData = ParcelableReader.readParcelable(
                        VerificationScreenData::class.java,
                        serializer
                    ) as VerificationScreenData,
                    statStartedFromReg = ParcelableReader.readParcelable(
                        VerificationStatStartedFromReg::class.java,
                        serializer
                    ) as VerificationStatStartedFromReg,
                    afterPhoneReuse = serializer.readBoolean()
                )

                override fun newArray(size: Int): Array<SignUp?> = arrayOfNulls(size)
            }
        }

        override fun serializeTo(serializer: Serializer) {
            serializer.writeParcelable(verificationData)
            serializer.writeParcelable(statStartedFromReg)
            // The flag takes one byte, 1 for true and 0 for false.
            serializer.writeByte(if (afterPhoneReuse) 1 else 0)
        }
    }
}
