package support

import ru.vk.store.lib.primitive.common.Url

/**
 * Включает в себя основные значения для связи с поддержкой (email, сайт, ссылку на community ВК, если есть)
 */
data class SupportContacts(
    val email: String?,
    val website: Url?,
    val vkCommunity: Url?,
    val defaultClient: Url?,
)
