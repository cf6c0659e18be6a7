/*
 * Protobuf-serializable wrapper around a set of StoreAppIxvoZaDto records, empty when field 1 is
 * absent.
 */
package ru.vk.store.feature.storeapp.install.notice.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class StoreAppInstallNoticesDto(
    @ProtoNumber(1) val notices: Set<StoreAppIxvoZaDto> = emptySet(),
)
