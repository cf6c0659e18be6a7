/*
 * Three start-flow host kinds; declaration order fixes each one's ordinal.
 */
package ru.vk.store.feature.startflow.api.domain

enum class StartFlowHostType {
    MAIN,
    TAB,
    APP_CARD,
}
