package app.crypto2

import android.content.Context

/** The app-protection codec's module: the context its [ByteCodecAdapter] codes with. */
class ByteCodecModule(@JvmField val delegate: Context)
