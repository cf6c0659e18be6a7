/*
 * Exposes seven composable lambdas, and each one renders a single screen with no arguments. The
 * property names do not follow the screens they show. For example, tabHome renders
 * UpdateRuStoreScreen and tabProfile renders LanguageSettingsScreen, so read the lambda body to
 * see which screen a tab shows.
 */
package app.di3

import androidx.compose.runtime.Composable
import app.about.presentation.AboutAppScreen
import app.legalinfo.TermsOfUseScreen
import app.autoupdate.tv.AutoUpdateScreen
import app.forceupdate.tv.UpdateRuStoreScreen
import app.language.LanguageSettingsScreen
import app.legalinfo.PrivacyPolicyScreen
import help.HelpScreen

object NavigationTabs {

    val tabHome: @Composable () -> Unit = {
        UpdateRuStoreScreen()
    }

    val tabUpdates: @Composable () -> Unit = {
        PrivacyPolicyScreen()
    }

    val tabSearch: @Composable () -> Unit = {
        AutoUpdateScreen()
    }

    val tabLibrary: @Composable () -> Unit = {
        TermsOfUseScreen()
    }

    val tabGames: @Composable () -> Unit = {
        AboutAppScreen()
    }

    val tabSettings: @Composable () -> Unit = {
        HelpScreen()
    }

    val tabProfile: @Composable () -> Unit = {
        LanguageSettingsScreen()
    }
}
