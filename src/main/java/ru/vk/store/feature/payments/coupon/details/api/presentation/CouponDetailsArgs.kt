/*
 * Holds a single StartReason as navigation arguments, which can be parcelled or serialized through
 * the annotations.
 */
package ru.vk.store.feature.payments.coupon.details.api.presentation

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.vk.store.util.navigation.BaseArgs

@Parcelize
@Serializable
data class CouponDetailsArgs(
    val startReason: StartReason
) : BaseArgs()
