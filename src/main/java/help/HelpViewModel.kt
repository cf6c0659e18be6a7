/*
 * Keeps HelpAnalyticsState in a ViewModel so it outlives recompositions and configuration changes.
 */
package help

import androidx.lifecycle.ViewModel

class HelpViewModel(
    val helpAnalytics: HelpAnalyticsState
) : ViewModel()
