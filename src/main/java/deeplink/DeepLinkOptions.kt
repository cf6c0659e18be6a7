package deeplink

/**
 * Settings of the store's app links.
 */
class DeepLinkOptions {

    companion object {
        /** The package name of a details link: the value of its id parameter, group 1. */
        val packageNameRegex = Regex("[?&]id=([A-Za-z0-9_.]+)")
    }
}
