/*
 * Wires the localization objects: the context factory is built eagerly, the language provider and
 * context holder lazily, and first access to the holder also creates the provider.
 */
package app.localization

import android.content.Context
import android.os.Build

class LocalizationComponent(val appContext: Context) {

    val contextFactory = LocalizedContextFactory(appContext)

    val languageProvider by lazy {
        LanguageProvider(
            localizedContextFactory = contextFactory,
            sdkLevel = Build.VERSION.SDK_INT,
            context = appContext
        )
    }

    val localizedContextHolder by lazy {
        LocalizedContextHolder(
            context = appContext,
            languageProvider = languageProvider,
            localizedContextFactory = contextFactory
        )
    }

    /**
     * Needed because the localizedContextHolder property already compiles to
     * getLocalizedContextHolder; Java callers use localizedContextHolderOf.
     */
    @JvmName("localizedContextHolderOf")
    fun getLocalizedContextHolder(): LocalizedContextHolder =
        localizedContextHolder
}
