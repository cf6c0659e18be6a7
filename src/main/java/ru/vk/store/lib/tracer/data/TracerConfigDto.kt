/*
 * Tracer config read from protobuf: ProtoNumber fixes each field's tag, absent fields default to
 * 0, and Poko generates value equality.
 */
package ru.vk.store.lib.tracer.data

import dev.drewhamilton.poko.Poko
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Poko
@Serializable
class TracerConfigDto(
    @ProtoNumber(1) val probability: Long = 0,
    @ProtoNumber(2) val interestingApkSize: Long = 0,
)
