package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Absent and Present are serialized as variants of one sealed type. The proto number on files must
 * not change once data has been written with it.
 */
@Serializable
internal sealed interface InstallFilesMetadataDto {

    /** Install files metadata is absent. */
    @Serializable
    data object Absent : InstallFilesMetadataDto

    /** Install files metadata is present. */
    @Serializable
    data class Present(
        @ProtoNumber(1) val files: List<InstallFileMetadataDto>,
    ) : InstallFilesMetadataDto
}
