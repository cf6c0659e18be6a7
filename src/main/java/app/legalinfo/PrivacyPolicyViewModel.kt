/*
 * Keeps the privacy-policy screen's dependencies in a view model across configuration changes.
 */
package app.legalinfo

import androidx.lifecycle.ViewModel

internal class PrivacyPolicyViewModel(val privacyPolicyAnalytics: ScreenDependencies) : ViewModel()
