/*
 * Declares a serializable singleton navigation target for the coupons screen, carrying no
 * arguments.
 */
package ru.vk.store.feature.payments.coupon.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data object CouponsDestination : AppNavigator
