/*
 * Holds verification screen state for a login and session id and streams it through the
 * Serializer. The Email subtype writes the login, masked email, sid and payload, then a presence
 * byte for the super-app token, and its CREATOR reads them back in that order. Constructor
 * parameters without val, such as the password-skip and alternative-method flags, are not stored
 * as properties.
 */
package com.vk.auth.screendata

import android.os.Bundle
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.api.dto.auth.validateaccount.VkAuthValidateAccountResponse.NextStep.MaxOptions

sealed class VerificationScreenData(
    val login: String,
    val maskedEmail: String,
    val sid: String,
    hasAnotherVerificationMethods: Boolean = false,
    result: VkAuthValidatePhoneResult? = null,
    skipPassword: Boolean = false,
    useFlowWithoutPassword: Boolean = false,
    isJalsaVel: Boolean = false,
    val payload: Bundle? = null,
    val superAppToken: String? = null,
    options: MaxOptions? = null
) : Serializer.StreamParcelableAdapter() {

    /**
     * Only the val-backed base fields and the token survive serialization, and the two flags this
     * type accepts are restored as false.
     */
    class Email(
        login: String,
        maskedEmail: String,
        sid: String,
        hasAnotherVerificationMethods: Boolean = false,
        useFlowWithoutPassword: Boolean = false,
        payload: Bundle? = null,
        superAppToken: String? = null
    ) : VerificationScreenData(
        login = login,
        maskedEmail = maskedEmail,
        sid = sid,
        hasAnotherVerificationMethods = hasAnotherVerificationMethods,
        useFlowWithoutPassword = useFlowWithoutPassword,
        payload = payload,
        superAppToken = superAppToken
    ) {
        override fun serializeTo(serializer: Serializer) {
            with(serializer) {
                writeString(login)
                writeString(maskedEmail)
                writeString(sid)
                writeParcelable(payload)
                // A 0 byte marks a missing token; otherwise a 1 byte is written and the token
                // string follows it.
                if (superAppToken == null) {
                    writeByte(0)
                } else {
                    writeByte(1)
                    writeString(superAppToken)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Serializer.Creator<Email> = object : Serializer.Creator<Email> {
                override fun createFromSerializer(serializer: Serializer): Email {
                    return Email(
                        login = serializer.readString()!!,
                        maskedEmail = serializer.readString()!!,
                        sid = serializer.readString()!!,
                        hasAnotherVerificationMethods = false,
                        useFlowWithoutPassword = false,
                        payload = serializer.readParcelable(Bundle::class.java.classLoader),
                        // read failures are reported as the serializer's own exception type
                        superAppToken = try {
                            // Reads the presence flag that serializeTo wrote before the token.
                            if (serializer.readBoolean()) serializer.readString() else null
                        } catch (e: Throwable) {
                            // An exception already of the serializer's type is rethrown as it is,
                            // so it is not wrapped twice.
                            throw if (e is Serializer.DeserializationException) e
                            else Serializer.DeserializationException(null, e)
                        }
                    )
                }

                override fun newArray(size: Int): Array<Email?> = arrayOfNulls(size)
            }
        }
    }
}
