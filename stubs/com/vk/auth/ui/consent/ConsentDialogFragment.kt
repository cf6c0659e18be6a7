// Stand-in for the VK ID sign-in SDK's consent sheet (the maker's SDK, not to be had): only the state that its sheet
// set-up (app.executor.SaveStatsSupplier kind 1) and sheet callback (scope.ConsentSheetCallback) read. The TV program
// asks no consent: the sheet shows nothing and is never opened expanded.
package com.vk.auth.ui.consent

import ui.bottomsheet.BaseBottomSheetDialogFragment

abstract class ConsentDialogFragment : BaseBottomSheetDialogFragment() {
    @JvmField var callbackAttached = false
    @JvmField var resizePending = false
    @JvmField val expandOnStart: Lazy<Boolean> = lazy { false }

    fun showExpanded() {}
}
