/*
 * Holds the Context whose display density QuaralioUrlBuilder reads for preset paths.
 */
package quaralio

import android.content.Context
import app.util.AppRouterDependencies

class PresetDensityRepository(
    val context: Context,
    val densityProvider: AppRouterDependencies,
)
