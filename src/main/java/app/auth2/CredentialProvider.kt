/*
 * Adapts CredentialDefaults to CredentialSource: key and label delegate to Lazy values that
 * SerializationUtils.createLazy builds over its credentialKey and credentialLabel.
 */
package app.auth2

import app.credentials.CredentialSource
import app.util.SerializationUtils

class CredentialProvider(
    val source: CredentialDefaults,
) : CredentialSource {
    override val key: String by SerializationUtils.createLazy {
        source.credentialKey
    }

    override val label: String by SerializationUtils.createLazy {
        source.credentialLabel
    }
}
