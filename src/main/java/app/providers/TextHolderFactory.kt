/*
 * Creates TextHolder instances bound to a given Context.
 */
package app.providers

import android.content.Context

interface TextHolderFactory {
    fun create(context: Context): TextHolder
}
