package app.credentials

/** A credential as its users read it: its key and the label shown for it. */
interface CredentialSource {
    val key: String
    val label: String
}
