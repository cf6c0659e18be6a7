/*
 * Preferred purchase type, choosing between a one-step and two-step flow.
 */
package ru.vk.store.lib.pay.model

public enum class PayPreferredPurchaseType {
    ONE_STEP, TWO_STEP
}
