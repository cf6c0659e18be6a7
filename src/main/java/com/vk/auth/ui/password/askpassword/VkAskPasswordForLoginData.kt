/*
 * Abstract base for login-style ask-password data, holding a login, an optional sid and an
 * optional user.
 */
package com.vk.auth.ui.password.askpassword

abstract class VkAskPasswordForLoginData(
    @Suppress("MemberVisibilityCanBePrivate")
    val login: String,
    val sid: String?,
    isPhoneSid: Boolean,
    val user: VkAskPasswordData.User?
) : VkAskPasswordData()
