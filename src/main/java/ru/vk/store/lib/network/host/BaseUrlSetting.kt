package ru.vk.store.lib.network.host

/**
 * The setting through which every base URL that the code names is read, so that a run can point
 * a host at another machine: the system property `store.baseUrl.<host>` (for example
 * `-Dstore.baseUrl.backapi.example=http://127.0.0.1:8080`) replaces the scheme, host and port of
 * the named URL and keeps its path. Without the property the named URL is used as it stands.
 */
object BaseUrlSetting {
    const val PROPERTY_PREFIX = "store.baseUrl."

    @JvmStatic
    fun of(url: String): String {
        val start = url.indexOf("://")
        if (start < 0) return url
        val pathStart = url.indexOf('/', start + 3).let { if (it < 0) url.length else it }
        val host = url.substring(start + 3, pathStart).substringBefore(':')
        val override = System.getProperty(PROPERTY_PREFIX + host)?.trim()?.trimEnd('/')
        if (override.isNullOrEmpty()) return url
        return override + url.substring(pathStart)
    }
}
