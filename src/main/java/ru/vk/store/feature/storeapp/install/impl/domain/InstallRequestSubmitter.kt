/*
 * Holds an install request queue but declares no members.
 */
package ru.vk.store.feature.storeapp.install.impl.domain

import app.install.data.InstallRequestQueue

internal class InstallRequestSubmitter(
    private val installRequestRepository: InstallRequestQueue
)
