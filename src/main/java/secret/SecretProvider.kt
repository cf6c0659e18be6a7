package secret

/**
 * Gives the hex-encoded secret that RequestSigner signs Quaralio paths with.
 */
fun interface SecretProvider {
    fun secret(): String
}
