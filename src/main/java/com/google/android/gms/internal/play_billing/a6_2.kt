package com.google.android.gms.internal.play_billing

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File
import ru.pelraro.omicron.util.network.state.NetworkCallbackStateProvider

/**
 * The app's own static helpers under the name its files call (not Play Billing code): h() is true
 * while the current network has internet (the Omicron sync's check); b() is the file of a named
 * data store (the auto-update, network-constraint and update-task stores).
 */
object a6_2 {
    @JvmStatic
    fun h(): Boolean = NetworkCallbackStateProvider.networkStateFlow.value.hasInternetConnection(false)

    @JvmStatic
    fun b(context: Context, fileName: String): File = context.dataStoreFile(fileName)
}
