/*
 * A protobuf-serializable record with one optional Long, viewedAt, at field 1 that defaults to
 * null.
 */
package ru.vk.store.feature.mine.onboarding.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
internal data class MineOnboardingDto(
    @ProtoNumber(1) val viewedAt: Long? = null,
)
