/*
 * Protobuf-serializable record holding two viewed flags and a forced auto-update version; missing
 * fields decode to false or zero.
 */
package ru.vk.store.feature.installedapp.update.mobile.onboarding.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
internal data class AutoUpdateOnboardingDto(
    @ProtoNumber(1)
    val viewed: Boolean = false,
    @ProtoNumber(2)
    val forceAutoUpdateVersion: Int = 0,
    @ProtoNumber(4)
    val permissionsWarningViewed: Boolean = false,
)
