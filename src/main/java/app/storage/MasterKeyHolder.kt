package app.storage

import android.content.Context
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import java.security.Security

/**
 * Holds the AEAD that encrypts local data such as the log database. The keyset is kept in the
 * app's shared preferences, wrapped by a master key in the Android Keystore where the system has
 * one; it is read, or made on first use, when get() is first called.
 */
class MasterKeyHolder(private val context: Context) {

    private val aead: Aead by lazy {
        AeadConfig.register()
        val builder = AndroidKeysetManager.Builder()
            .withSharedPref(context.applicationContext, KEYSET_NAME, PREF_FILE)
            .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
        // A host without the Android Keystore (such as Robolectric) keeps the keyset unwrapped.
        if (Security.getProvider(KEYSTORE_PROVIDER) != null) {
            builder.withMasterKeyUri(MASTER_KEY_URI)
        }
        builder.build().keysetHandle.getPrimitive(Aead::class.java)
    }

    fun get(): Aead = aead

    private companion object {
        const val KEYSET_NAME = "master_keyset"
        const val PREF_FILE = "master_key_preference"
        const val KEYSTORE_PROVIDER = "AndroidKeyStore"
        const val MASTER_KEY_URI = "android-keystore://master_key"
    }
}
