/*
 * Turns a chosen UserLanguage into a short code (System becomes "default") and sends it through
 * EventSender as one user-profile language event.
 */
package app.language

import analytics.events.EventSender
import ru.vk.store.lib.language.UserLanguage

internal class LanguageAnalytics(
    private val tracker: EventSender,
) {
    fun languageSelected(userLanguage: UserLanguage) {
        val language = when (userLanguage) {
            UserLanguage.Russian -> "ru"
            UserLanguage.English -> "en"
            UserLanguage.System -> "default"
        }
        tracker.sendEvent(
            event = "userProfile.language.selected",
            data = mapOf("language_selected" to language),
        )
    }
}
