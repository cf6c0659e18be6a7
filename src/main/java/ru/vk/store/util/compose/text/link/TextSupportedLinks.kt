/*
 * Enumerates three link kinds: web addresses, email addresses and phone numbers.
 */
package ru.vk.store.util.compose.text.link

enum class TextSupportedLinks {

    WEB, EMAIL, PHONE
}
