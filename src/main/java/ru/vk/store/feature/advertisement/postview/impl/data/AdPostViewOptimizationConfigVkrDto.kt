/*
 * Protobuf-serialized config of slot ids, package names and a saved time; each field has a
 * default, so absent fields decode as empty lists or zero.
 */
package ru.vk.store.feature.advertisement.postview.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class AdPostViewOptimizationConfigVkrDto(
    @ProtoNumber(1) val slotIds: List<Int> = emptyList(),
    @ProtoNumber(2) val packages: List<String> = emptyList(),
    @ProtoNumber(3) val savedAt: Long = 0,
)
