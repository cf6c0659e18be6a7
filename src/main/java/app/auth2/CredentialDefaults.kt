package app.auth2

/**
 * The credential fields CredentialProvider reads (ValueFactory kind 0 builds it). The TV program
 * keeps no such credential, so both are empty.
 */
class CredentialDefaults {
    val credentialKey: String = ""
    val credentialLabel: String = ""
}
