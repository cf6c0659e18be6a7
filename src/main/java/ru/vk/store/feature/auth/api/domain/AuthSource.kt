/*
 * Lists the sign-in sources an authentication can be attributed to, including UNKNOWN.
 */
package ru.vk.store.feature.auth.api.domain

enum class AuthSource {
    VK, SBER, YANDEX, TINKOFF, ESIA, ALFA, MAIL_RU, UNKNOWN,
}
