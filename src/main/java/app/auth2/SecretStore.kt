/*
 * Keeps the value of a SecretProvider behind a Lazy built with SerializationUtils.createLazy.
 */
package app.auth2

import app.util.SecretProvider
import app.util.SerializationUtils

class SecretStore(
    val provider: SecretProvider,
) {
    val lazyValue: Lazy<String?> = SerializationUtils.createLazy {
        provider.getValue()
    }
}
