/*
 * Ten start-flow step kinds; declaration order fixes ordinals, not necessarily run order.
 */
package ru.vk.store.feature.startflow.api.domain

enum class StartFlowStepType {
    FACTORY_RESET_PROTECTION, FORCE_UPDATE, DEFERRED_DEEPLINK, AGREEMENTS, INVALID_PLATFORM,
    AUTH, TUN_DETECTOR, MINE_APPS_ONBOARDING, PERMISSIONS, LOYALTY_ONBOARDING,
}
