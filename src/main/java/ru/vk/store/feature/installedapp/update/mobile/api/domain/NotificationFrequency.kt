/*
 * Pairs each notification frequency with a string key and a day interval; IMMEDIATELY and
 * ONCE_A_DAY both use one day.
 */
package ru.vk.store.feature.installedapp.update.mobile.api.domain

enum class NotificationFrequency(private val key: String, val daysInterval: Int) {
    IMMEDIATELY("IMMEDIATELY", 1),
    ONCE_A_DAY("ONCE_A_DAY", 1),
    ONCE_A_WEEK("ONCE_A_WEEK", 7),
    ONCE_A_2_WEEKS("ONCE_A_2_WEEKS", 14),
    ONCE_A_MONTH("ONCE_A_MONTH", 30);

    fun getKey() = key
}
