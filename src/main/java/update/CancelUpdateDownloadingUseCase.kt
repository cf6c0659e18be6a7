package update

/**
 * Cancels the store's own update download.
 */
fun interface CancelUpdateDownloadingUseCase {
    operator fun invoke()
}
