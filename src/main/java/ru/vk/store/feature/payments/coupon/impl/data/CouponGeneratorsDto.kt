/*
 * Serializable wrapper whose content list holds coupon generator records.
 */
package ru.vk.store.feature.payments.coupon.impl.data

import kotlinx.serialization.Serializable

@Serializable
internal data class CouponGeneratorsDto(val content: List<CouponGeneratorDto>)
