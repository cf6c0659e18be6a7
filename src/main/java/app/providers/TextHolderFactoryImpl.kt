/*
 * Returns a new TextHolderImpl on every call; instances are never shared.
 */
package app.providers

import android.content.Context

class TextHolderFactoryImpl : TextHolderFactory {
    override fun create(context: Context): TextHolder {
        return TextHolderImpl(context)
    }
}
