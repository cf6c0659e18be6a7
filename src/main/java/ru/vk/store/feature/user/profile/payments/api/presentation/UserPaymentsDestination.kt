/*
 * Groups four serializable payment screens with no arguments under one sealed Destination type, so
 * a `when` over it can be exhaustive.
 */
package ru.vk.store.feature.user.profile.payments.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination
import navigation.ScreenDestination

/**
 * Only the nested objects implement ScreenDestination; the sealed parent itself is only a
 * Destination.
 */
sealed class UserPaymentsDestination : Destination {

    @Serializable
    data object Root : UserPaymentsDestination(), ScreenDestination

    @Serializable
    data object PaymentHistory : UserPaymentsDestination(), ScreenDestination

    @Serializable
    data object PaymentMethods : UserPaymentsDestination(), ScreenDestination

    @Serializable
    data object Subscriptions : UserPaymentsDestination(), ScreenDestination
}
