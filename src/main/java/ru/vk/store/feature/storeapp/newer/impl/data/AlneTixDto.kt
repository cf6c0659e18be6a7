/*
 * Protobuf payload: field number two holds app entries and is empty when the field is absent.
 */
package ru.vk.store.feature.storeapp.newer.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
internal data class AlneTixDto(
    @ProtoNumber(2)
    val apps: List<NewerAppDto> = emptyList()
)
