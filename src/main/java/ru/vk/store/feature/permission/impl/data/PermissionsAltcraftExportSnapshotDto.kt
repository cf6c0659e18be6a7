/*
 * Protobuf-serializable snapshot of four permission flags plus an optional last-sent time in
 * milliseconds.
 */
package ru.vk.store.feature.permission.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * ProtoNumber tags identify fields on the wire, so renumbering breaks decoding of old bytes; a
 * null default lets input without field 5 decode.
 */
@Serializable
internal data class PermissionsAltcraftExportSnapshotDto(
    @ProtoNumber(1)
    val sendPushAllowance: Boolean,
    @ProtoNumber(2)
    val backgroundOperationsAllowance: Boolean,
    @ProtoNumber(3)
    val globalActivityAllowance: Boolean,
    @ProtoNumber(4)
    val autoUpdateAllowance: Boolean,
    @ProtoNumber(5)
    val lastSentAtMillis: Long? = null
)
