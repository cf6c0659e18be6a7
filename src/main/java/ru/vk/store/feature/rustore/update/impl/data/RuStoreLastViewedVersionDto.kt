/*
 * Stores a last viewed version code as protobuf field 1, defaulting to zero when absent.
 */
package ru.vk.store.feature.rustore.update.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class RuStoreLastViewedVersionDto(
    @ProtoNumber(1) val versionCode: Long = 0,
)
