package ru.vk.store.tv.app.presentation

import android.app.SearchManager
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

// The system's global search asks the manifest's suggestion provider for a query (as searchable.xml
// tells it: the query as the selection's argument); the provider answers with the catalogue's matching apps, each
// with the name, the short description and a VIEW link to the app's page.
class SystemSearchTest : WithBackend() {
    @Test
    fun suggestionsAreTheCataloguesAppsThatMatchTheQuery() {
        val uri = Uri.parse("content://ru.vk.store.tv.systemsearch/${SearchManager.SUGGEST_URI_PATH_QUERY}/Chess?limit=10")
        val cursor = RuntimeEnvironment.getApplication().contentResolver.query(uri, null, " ?", arrayOf("Chess"), null)!!
        val rows = generateSequence { if (cursor.moveToNext()) cursor else null }.map {
            listOf(SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_INTENT_DATA).map { c -> cursor.getString(cursor.getColumnIndexOrThrow(c)) }
        }.toList()
        assertEquals(1, rows.size)
        assertEquals("Chess Room", rows[0][0])
        assertTrue(rows[0][1], "com.example.tv.chess" in rows[0][1] && "SYSTEM_SEARCH" in rows[0][1])
    }
}
