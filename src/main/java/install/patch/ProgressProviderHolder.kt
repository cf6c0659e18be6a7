/*
 * Exposes a session installer property; the painter utility parameter is not stored.
 */
package install.patch

import app.util.PainterUtils
import app.installer.session.SessionInstaller

internal class ProgressProviderHolder(
    val sessionManager: SessionInstaller,
    painterUtils: PainterUtils,
)
