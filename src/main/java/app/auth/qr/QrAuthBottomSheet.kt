/*
 * Base for an auth bottom sheet that shows a QR layout under a fixed sheet theme. Construction
 * builds an AuthLibInitializer and an AuthViewRegistry at once, both bound to this fragment, and
 * calls initialize() on the initializer before the registry is read. onCreateDialog first
 * registers the fragment for stats under its screen name, then inflates the content through a
 * themed context. onDismiss lets the base class finish dismissal before the modal-host check runs.
 */
package app.auth.qr

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import app.auth.init.AuthLibInitializer
import app.auth.stat.ScreenTrackable
import app.auth.views.AuthViewRegistry
import image.ImageParams
import app.image.loader.ImageLoaderBridge
import app.ui.helpers.ContextUtils
import app.ui.lifecycle.ViewStateAware
import app.ui.tag.ScreenNameProvider
import app.util.SdkStatHelper
import com.vk.auth.modal.base.ModalAuthHostActivity
import androidx.appcompat.view.ContextThemeWrapper
import ru.vk.store.tv.R
import ui.bottomsheet2.BaseSheetFragment

abstract class QrAuthBottomSheet<P> : BaseSheetFragment(), ScreenTrackable, ViewStateAware {

    @JvmField
    val viewLazy: Lazy<AuthViewRegistry>

    init {
        // Created but never read
        lazy(LazyThreadSafetyMode.NONE) { arguments }
        // LazyThreadSafetyMode.NONE adds no locking; that is enough here because the value is
        // forced on the constructing thread two lines below.
        val presenterLazy = lazy(LazyThreadSafetyMode.NONE) { AuthLibInitializer(this) }
        viewLazy = lazy(LazyThreadSafetyMode.NONE) { AuthViewRegistry(this) }
        presenterLazy.value.initialize()
        // The size itself is discarded; reading it forces the registry to be created and
        // getViews() to run during construction.
        viewLazy.value.getViews().size
    }

    fun closeIfModalHost() {
        if (H() is ModalAuthHostActivity) {
            // presenter is never assigned, so reaching it always fails
            throw UninitializedPropertyAccessException("lateinit property presenter has not been initialized")
        }
    }

    final override fun Z() {
        this.K = true
        throw UninitializedPropertyAccessException("lateinit property presenter has not been initialized")
    }

    /**
     * The base dismissal runs before the host check.
     */
    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        closeIfModalHost()
    }

    final override fun y0(): Int {
        return R.style.VkIdBModalBottomSheetTheme
    }

    final override fun onCreateDialog(bundle: Bundle?): Dialog {
        val nameProvider = this as? ScreenNameProvider
        // Subclasses that do not implement ScreenNameProvider are registered under the fixed name
        // "VkSdkDialogFragment".
        SdkStatHelper.registerLifecycleOwner(this, if (nameProvider != null) nameProvider.getScreenName() else "VkSdkDialogFragment", null)
        val requireContext = q0()
        // Passing a null root with attachToRoot false returns the inflated view unattached, so no
        // parent layout params are applied to it.
        val inflate = LayoutInflater.from(ContextThemeWrapper(requireContext, R.style.VkIdBModalBottomSheetTheme)).inflate(R.layout.vk_fragment_qr_auth, null, false)
        BaseSheetFragment.setupContentView(this, inflate, 4)
        // The attribute is resolved against the inflated view's themed context, so it takes the
        // value from the sheet theme.
        val resolveThemeColor = ContextUtils.resolveThemeColor(R.attr.vk_ui_image_border_alpha, inflate.context)
        ImageParams(0.0f, null, 0, null, null, 0.5f, resolveThemeColor, 63995)
        ImageLoaderBridge.getLoader()
        throw NullPointerException()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
