/*
 * Holds one snapshot of permission flags, a string key and an optional last-sent time in
 * milliseconds, as a data class that kotlinx.serialization can encode to protobuf with fixed field
 * numbers.
 */
package ru.vk.store.feature.permission.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Each ProtoNumber is the field's tag in the protobuf encoding, so properties can be renamed, but
 * changing a number breaks reading earlier encoded snapshots. Fields 11 and 13 default to null, so
 * encoded data without them decodes to null.
 */
@Serializable
internal data class PermissionsStatesSnapshotDto(
    @ProtoNumber(1) val installAllowance: Boolean,
    @ProtoNumber(2) val silentInstallAllowance: Boolean,
    @ProtoNumber(3) val location: Boolean,
    @ProtoNumber(4) val filesAccess: Boolean,
    @ProtoNumber(5) val autostart: Boolean,
    @ProtoNumber(6) val workInBackground: Boolean,
    @ProtoNumber(7) val notifications: Boolean,
    @ProtoNumber(8) val existGetInstalledAppsPermission: Boolean,
    @ProtoNumber(9) val usageStats: Boolean,
    @ProtoNumber(10) val frequencyVariantKey: String,
    @ProtoNumber(11) val appsOnDeviceAllowance: Boolean? = null,
    @ProtoNumber(12) val connectAllowance: Boolean,
    @ProtoNumber(13) val lastSentAtMillis: Long? = null,
)
