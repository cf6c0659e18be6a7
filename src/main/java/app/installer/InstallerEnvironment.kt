/*
 * Pairs an Android context with an install intent factory in one value.
 */
package app.installer

import android.content.Context
import app.install6.InstallIntentFactory

class InstallerEnvironment(
    internal val context: Context,
    val installerDelegate: InstallIntentFactory,
)
