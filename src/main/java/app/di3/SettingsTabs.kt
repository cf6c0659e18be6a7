/*
 * Wraps each settings screen in a tracked composable lambda that is built once with the object, so
 * every tab field is one shared instance rather than a new lambda per composition.
 */
package app.di3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.about.presentation.AboutAppScreen
import app.autoupdate.tv.AutoUpdateScreen
import app.forceupdate.tv.UpdateRuStoreScreen
import app.language.LanguageSettingsScreen
import app.legalinfo.PrivacyPolicyScreen
import app.legalinfo.TermsOfUseScreen
import help.HelpScreen

/** What each settings tab shows (SettingsSectionsProvider kind 0 builds the tabs over them). */
internal object SettingsTabs {
    @JvmField val updateRustore = tab(-1455021907) { UpdateRuStoreScreen() }
    @JvmField val autoupdate = tab(-1455021908) { AutoUpdateScreen() }
    @JvmField val language = tab(-1455021909) { LanguageSettingsScreen() }
    @JvmField val deviceInfo = tab(-1455021910) { AboutAppScreen() }
    @JvmField val privacyPolicy = tab(-1455021911) { PrivacyPolicyScreen() }
    @JvmField val termsOfUse = tab(-1455021912) { TermsOfUseScreen() }
    @JvmField val help = tab(-1455021913) { HelpScreen() }

    /**
     * Passing true makes the lambda tracked, so Compose can recompose it on its own; the key is
     * its composition group key, which is why each tab above takes a distinct number.
     */
    private fun tab(key: Int, content: @Composable () -> Unit) = composableLambdaInstance(key, true, content)
}
