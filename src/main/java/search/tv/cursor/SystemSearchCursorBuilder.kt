package search.tv.cursor

import android.app.SearchManager
import android.provider.BaseColumns
import app.deeplink.DeeplinkUriFactory

/**
 * The system search's suggestion cursor: its columns, and the factory that turns an app's image
 * address into the content URI the result card is loaded from.
 */
class SystemSearchCursorBuilder(val imageResolver: DeeplinkUriFactory) {
    val columns: Array<String> = arrayOf(
        BaseColumns._ID,
        SearchManager.SUGGEST_COLUMN_TEXT_1,
        SearchManager.SUGGEST_COLUMN_TEXT_2,
        SearchManager.SUGGEST_COLUMN_RESULT_CARD_IMAGE,
        SearchManager.SUGGEST_COLUMN_INTENT_ACTION,
        SearchManager.SUGGEST_COLUMN_INTENT_DATA,
    )
}
