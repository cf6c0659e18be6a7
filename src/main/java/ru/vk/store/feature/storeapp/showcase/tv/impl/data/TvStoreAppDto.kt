package ru.vk.store.feature.storeapp.showcase.tv.impl.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import ru.vk.store.feature.storeapp.api.domain.AppType

/**
 * minSdkVersion, bannerUrl and categories may be absent; any other missing field fails decoding.
 */
@Serializable
data class TvStoreAppDto(
    val id: Long,
    val name: String,
    val packageName: String,
    val minSdkVersion: Int? = null,
    val description: String,
    val iconUrl: String,
    val bannerUrl: String = "",
    val appType: AppType,
    val categories: List<String> = emptyList(),
    val versionCode: Long
) {
    companion object {
        /** The serializers of the appType and categories fields (the lazies of the generated serializer). */
        @JvmStatic
        fun appTypeSerializer(): KSerializer<AppType> = AppType.serializer()

        @JvmStatic
        fun stringListSerializer(): KSerializer<List<String>> = ListSerializer(String.serializer())
    }
}
