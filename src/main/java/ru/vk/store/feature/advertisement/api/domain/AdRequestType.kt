/*
 * Enumerates ad request kinds, each holding an optional type string; DEFAULT holds null.
 */
package ru.vk.store.feature.advertisement.api.domain

enum class AdRequestType(val type: String?) {
    DEFAULT(null),
    CASCADE_SEARCH("CASCADE_SEARCH"),
    CASCADE_SELECTION("CASCADE_SELECTION"),
    NATIVE_SELECTION("NATIVE_SELECTION");

    companion object
}
