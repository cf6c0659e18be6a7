/*
 * Holds the PreviewChannelHelper and the ContentResolver through which PreviewProgramRepository
 * writes programs.
 */
package channel.tv.preview

import android.content.ContentResolver
import app.tvpreview.PreviewChannelHelper

class PreviewProgramDataSource(
    val previewChannelHelper: PreviewChannelHelper,
    val contentResolver: ContentResolver,
)
