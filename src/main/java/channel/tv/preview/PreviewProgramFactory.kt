package channel.tv.preview

import app.deeplink.DeeplinkUriFactory

/**
 * Keeps a private DeeplinkUriFactory and declares no methods.
 */
class PreviewProgramFactory(
    private val posterUriFactory: DeeplinkUriFactory,
)
