/*
 * Derives a context whose configuration copies the base one with only the locales replaced, so its
 * resources resolve in those locales; the base context is not modified.
 */
package app.localization

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList

class LocalizedContextFactory(private val context: Context) {

    fun createLocalizedContext(systemLocales: LocaleList): Context {
        Configuration(context.resources.configuration).apply {
            setLocales(systemLocales)
        }.let {
            return context.createConfigurationContext(it)
        }
    }
}
