package ru.vk.store.feature.storeapp.install.impl.domain

import app.install.data.InstallRequestQueue

/**
 * Keeps only the queue reference and exposes no members.
 */
internal class InstallRequestHolder(
    private val installRequestRepository: InstallRequestQueue
)
