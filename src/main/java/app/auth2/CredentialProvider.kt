package app.auth2

import app.credentials.CredentialSource
import app.util.SerializationUtils
import app.auth2.CredentialDefaults as UiHelpers

/**
 * Exposes the key and label of source as a CredentialSource.
 */
class CredentialProvider(
    val source: UiHelpers,
) : CredentialSource {
    override val key: String by SerializationUtils.createLazy {
        source.credentialKey
    }

    override val label: String by SerializationUtils.createLazy {
        source.credentialLabel
    }
}
