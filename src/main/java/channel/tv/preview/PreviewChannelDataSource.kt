/*
 * Wraps the PreviewChannelHelper that ChannelRepository uses for its context and logos.
 */
package channel.tv.preview

import app.tvpreview.PreviewChannelHelper

internal class PreviewChannelDataSource(
    val previewChannelHelper: PreviewChannelHelper,
)
