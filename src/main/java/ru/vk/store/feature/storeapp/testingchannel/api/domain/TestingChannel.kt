package ru.vk.store.feature.storeapp.testingchannel.api.domain

import kotlinx.serialization.Serializable

/**
 * The testing channel an app version comes from (the beta subscription of
 * BetaSubscriptionDestination). The details response names it as a string; destinations and
 * parcels store the constant's name.
 */
@Serializable
enum class TestingChannel {
    BETA;

    companion object {
        /** The channel a response string names, ignoring case; null for a channel this app does not know. */
        fun fromValue(value: String): TestingChannel? = entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
