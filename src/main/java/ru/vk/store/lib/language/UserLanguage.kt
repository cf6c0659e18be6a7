/*
 * Language a user can choose: Russian, English, or System.
 */
package ru.vk.store.lib.language

enum class UserLanguage {
    Russian,
    English,
    System
}
