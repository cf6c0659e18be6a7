package app.locale

import java.util.Locale

object LocaleUtils {
    /** The language code of the default locale, e.g. "ru". */
    fun currentLanguage(): String = Locale.getDefault().language
}
