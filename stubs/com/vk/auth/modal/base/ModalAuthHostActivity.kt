// Stand-in for the VK ID sign-in SDK's modal sign-in host screen (the maker's SDK, not to be had).
// The TV program has no sign-in service: this is a plain fragment host that the modal sign-in
// callbacks show their sheet in; it opens no sign-in flow of its own, and makes none of the SDK's parts (z).
package com.vk.auth.modal.base

import androidx.fragment.app.FragmentActivity

open class ModalAuthHostActivity : FragmentActivity() {
    companion object {
        /** The SDK's lazily made part of the host screen (app.device.info.ProviderFactory's last kind). */
        @JvmStatic
        fun z(host: ModalAuthHostActivity): Any? = null
    }
}
