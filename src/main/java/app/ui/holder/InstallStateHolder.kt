/*
 * Holds five optional no-argument callbacks, all read-only properties initialized to null at
 * construction.
 */
package app.ui.holder

import app.ui.compose.ComposeHost

public class InstallStateHolder(composeHost: ComposeHost) {
    public val supplier1: (() -> Unit)? = null
    public val supplier2: (() -> Unit)? = null
    public val supplier3: (() -> Unit)? = null
    public val supplier4: (() -> Unit)? = null
    public val supplier5: (() -> Unit)? = null
}
