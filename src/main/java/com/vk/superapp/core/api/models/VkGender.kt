/*
 * Gender values, each pairing a private numeric code with a public API name.
 */
package com.vk.superapp.core.api.models

enum class VkGender(private val code: Int, val apiName: String) {
    /** not defined **/
    UNDEFINED(0, "undefined"),

    /** female **/
    FEMALE(1, "female"),

    /** male **/
    MALE(2, "male");

    companion object
}
