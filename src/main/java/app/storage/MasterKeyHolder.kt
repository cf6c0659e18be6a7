package app.storage

import android.content.Context
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager

/**
 * Holds the AEAD that encrypts local data such as the log database. The keyset is kept in the
 * app's shared preferences, wrapped by a master key in the Android Keystore (Tink keeps it unwrapped
 * where the system has none); it is read, or made on first use, when get() is first called.
 */
class MasterKeyHolder(private val context: Context) {

    private val aead: Aead by lazy {
        AeadConfig.register()
        AndroidKeysetManager.Builder()
            .withSharedPref(context.applicationContext, KEYSET_NAME, PREF_FILE)
            .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
            .withMasterKeyUri(MASTER_KEY_URI)
            .build().keysetHandle.getPrimitive(Aead::class.java)
    }

    fun get(): Aead = aead

    private companion object {
        const val KEYSET_NAME = "master_keyset"
        const val PREF_FILE = "master_key_preference"
        const val MASTER_KEY_URI = "android-keystore://master_key"
    }
}
