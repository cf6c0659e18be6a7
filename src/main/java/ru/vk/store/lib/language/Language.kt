/*
 * Supported languages, each carrying its locale code, "ru" or "en".
 */
package ru.vk.store.lib.language

enum class Language(val locale: String) {
    Russian(locale = "ru"),
    English(locale = "en")
}
