/*
 * Holds the composable content for each legal destination, so navigation can map the
 * privacy-policy and terms-of-use keys to screens; key contents are ignored.
 */
package app.legalinfo

import androidx.compose.runtime.Composable
import ru.vk.store.feature.legalinfo.tv.api.presentation.LegalInfoDestination

object LegalInfoRoutes {

    @JvmField val privacyPolicyDestination: @Composable (LegalInfoDestination.PrivacyPolicy) -> Unit = {
        PrivacyPolicyScreen()
    }

    @JvmField val termsOfUseDestination: @Composable (LegalInfoDestination.TermsOfUse) -> Unit = {
        TermsOfUseScreen()
    }
}
