/*
 * Serializable navigation target for the app-download coupon details screen, wrapping its
 * arguments.
 */
package ru.vk.store.feature.payments.coupon.details.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data class CouponAppDownloadDestination(val args: CouponAppDownloadArgs) : AppNavigator
