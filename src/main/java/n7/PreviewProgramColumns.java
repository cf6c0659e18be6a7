package n7;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Columns for preview programs.
 */
public final class PreviewProgramColumns implements BaseColumns {
    /**
     * The content:// style URL for the table that holds the preview program information.
     */
    public static final Uri a = Uri.parse("content://android.media.tv/preview_program");

}
