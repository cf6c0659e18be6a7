/*
 * Declares the two session services a dependency component exposes, plus a STUB fallback.
 */
package com.vk.superapp.sessionmanagment.api.domain.di

interface SessionManagementComponent {
    val sessionManager: SessionManager
    val sessionStorage: SessionUserIdStorage

    companion object {
        val STUB = object : SessionManagementComponent {
            override val sessionManager: SessionManager
                get() = SessionManager()
            override val sessionStorage: SessionUserIdStorage
                get() = SessionUserIdStorage()
        }
    }
}
