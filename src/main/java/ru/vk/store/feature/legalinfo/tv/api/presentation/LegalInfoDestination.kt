/*
 * Two serializable navigation targets for legal info, sealed so a when over them covers both.
 */
package ru.vk.store.feature.legalinfo.tv.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

sealed interface LegalInfoDestination : AppNavigator {
    @Serializable
    data object PrivacyPolicy : LegalInfoDestination

    @Serializable
    data object TermsOfUse : LegalInfoDestination
}
