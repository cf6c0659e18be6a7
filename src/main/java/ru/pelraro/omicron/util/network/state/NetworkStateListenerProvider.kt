/*
 * Starts NetworkCallbackStateProvider as a side effect of this provider being created, and exposes
 * no data of its own.
 */
package ru.pelraro.omicron.util.network.state

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import androidx.annotation.Keep

// Starts network state tracking when the application process is created
@Keep
class NetworkStateListenerProvider : ContentProvider() {

    /**
     * Passes the application context to init rather than the provider's own context, and returns
     * false when no context is available.
     */
    override fun onCreate(): Boolean {
        val context = context?.applicationContext
        if (context != null) {
            NetworkCallbackStateProvider.init(context)
            return true
        }
        return false
    }

    /**
     * Every query and write method is a stub: query and getType return null, insert returns null,
     * and delete and update report zero affected rows.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }
}
