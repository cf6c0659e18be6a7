/*
 * Holds the terms-of-use screen's dependencies in a view model across configuration changes.
 */
package app.legalinfo

import androidx.lifecycle.ViewModel

internal class TermsOfUseViewModel(val termsOfUseAnalytics: ScreenDependencies) : ViewModel()
