package registry

import java.util.concurrent.ConcurrentHashMap

/** The config values providers, by tracker app id (Omicron.initialize registers its own). */
object ProviderRegistry {
    @JvmField
    val providers = ConcurrentHashMap<String, ValuesProvider>()
}
