/*
 * Protobuf record of a package name plus nullable viewedAt and notifiedAt values; equal records
 * collapse into one inside a Set.
 */
package ru.vk.store.feature.storeapp.install.notice.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class StoreAppIxvoZaDto(
    @ProtoNumber(1) val packageName: String,
    @ProtoNumber(3) val viewedAt: Long?,
    @ProtoNumber(4) val notifiedAt: Long?,
)
