/*
 * Lists sign-up form fields, each paired with a private API name; secondaryFields holds every
 * field except NAME and EMAIL.
 */
package com.vk.superapp.core.api.models

enum class SignUpField(private val apiName: String) {
    NAME("name"),
    FIRST_LAST_NAME("full_name"),
    BIRTHDAY("birthday"),
    AVATAR("avatar"),
    GENDER("gender"),
    PASSWORD("password"),
    EMAIL("email");

    companion object {
        @JvmStatic
        val secondaryFields = listOf(FIRST_LAST_NAME, BIRTHDAY, AVATAR, GENDER, PASSWORD)
    }
}
