/*
 * Carries sign-up profile fields through the stream serializer. serializeTo writes the nested
 * birthday, the strings and the gender's value in a fixed order. CREATOR reads them back in that
 * order and maps the stored value back to a Gender.
 */
package com.vk.superapp.core.api.models

import com.vk.core.serialize.Serializer

data class SignUpIncompleteFieldsModel(
    val birthday: SignUpIncompleteBirthday?,
    val avatarUrl: String?,
    val firstName: String?,
    val lastName: String?,
    val gender: Gender,
    val email: String?
) : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(serializer: Serializer) {
        with(serializer) {
            writeStreamParcelable(birthday)
            writeString(avatarUrl)
            writeString(firstName)
            writeString(lastName)
            // Stored as its value string rather than the enum name, so reading must match on
            // value.
            writeString(gender.value)
            writeString(email)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<SignUpIncompleteFieldsModel> {
            override fun createFromSerializer(s: Serializer) =
                SignUpIncompleteFieldsModel(
                    s.readStreamParcelable(SignUpIncompleteBirthday::class.java.classLoader),
                    s.readString(),
                    s.readString(),
                    s.readString(),
                    s.readString().let { value ->
                        Gender.values().firstOrNull { type ->
                            type.value == value
                        }
                    } ?: Gender.UNDEFINED,
                    s.readString()
                )

            override fun newArray(size: Int): Array<SignUpIncompleteFieldsModel?> = arrayOfNulls(size)
        }
    }
}
