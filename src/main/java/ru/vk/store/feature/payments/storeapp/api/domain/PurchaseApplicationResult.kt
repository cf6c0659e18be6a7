/*
 * Three constants, so a purchase ends as success, failure or cancellation.
 */
package ru.vk.store.feature.payments.storeapp.api.domain

/**
 * Результат покупки приложения.
 */
enum class PurchaseApplicationResult {
    SUCCESS,

    FAILURE,

    CANCEL
}
