package com.google.android.gms.internal.play_billing

import ru.pelraro.omicron.util.network.state.NetworkCallbackStateProvider

/**
 * The app's own static helpers under the name its files call (not Play Billing code). Only h()
 * is written so far: true while the current network has internet (the Omicron sync's check).
 */
object a6_2 {
    @JvmStatic
    fun h(): Boolean = NetworkCallbackStateProvider.networkStateFlow.value.hasInternetConnection(false)
}
