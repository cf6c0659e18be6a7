/*
 * Holds a VK app id, secret and scope set. A zero appId fails at construction, and the scopes are
 * copied into a HashSet, so duplicates collapse.
 */
package app.auth

class VkAuthConfig(
    val appId: Int,
    val secret: String,
    scopes: Collection<ConfigDataId>,
) {
    init {
        if (appId == 0) {
            error("AppId is empty! Find out how to get your appId at https://vk.com/dev/access_token")
        }
    }

    val scopes = HashSet<ConfigDataId>(scopes)

    companion object {
        const val BLANK_REDIRECT_URL = "https://oauth.vk.com/blank.html"
    }
}
