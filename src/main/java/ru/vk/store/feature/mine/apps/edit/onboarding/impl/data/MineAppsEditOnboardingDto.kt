/*
 * Protobuf-serializable record with one optional field, viewedAt, encoded under tag 1 and null
 * when absent.
 */
package ru.vk.store.feature.mine.apps.edit.onboarding.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class MineAppsEditOnboardingDto(
    @ProtoNumber(1) val viewedAt: Long? = null,
)
