/*
 * Provides a base for auth screens that pass each lifecycle callback on to a presenter of type P,
 * and that wire up the shared toolbar, continue button and client icon found in their inflated
 * view. onCreate takes the UI manager from AuthBridge, onViewCreated binds views by id, and start,
 * resume, pause, stop, save, view teardown and destroy each call the matching presenter method.
 * The status and navigation bar lightness is recomputed from the view's background when the
 * fragment resumes or is shown again. Because presenter is lateinit, a subclass must assign it
 * before any callback that forwards to it runs.
 */
package app.auth.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import app.auth.bridge.AuthBridge
import app.base.BaseFragment
import app.listeners.NavigationClickListener
import app.stat.StatScreenProvider
import app.stat.TrackingElement
import app.stat.TrackingFieldsProvider
import app.theme2.ThemeUtils
import app.ui.helpers.tintDrawableSrcIn
import app.ui6.StatusBarController
import app.ui6.WindowUtils
import com.google.android.material.appbar.AppBarLayout
import com.vk.auth.ui.VkLoadingButton
import com.vk.core.view.AppBarShadowView
import com.vk.core.view.components.button.VkButton
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.ui.toolbar.VkAuthToolbar
import ru.vk.store.tv.R

internal abstract class BaseAuthFragment<P : AuthPresenter<*>> : BaseFragment(), StatScreenProvider, TrackingFieldsProvider {
    var toolbar: VkAuthToolbar? = null

    var continueButton: VkLoadingButton? = null

    var continueView: View? = null

    /**
     * Created on first use, so the controller is only built once a resume or visibility change
     * needs it; it keeps this fragment and reads the fragment's view when asked.
     */
    val statusBarController: Lazy<StatusBarController> = lazy { StatusBarController(this) }

    /**
     * Reading this before the subclass assigns it throws UninitializedPropertyAccessException, so
     * it must be set before the first forwarded lifecycle callback.
     */
    lateinit var presenter: P

    protected lateinit var authUiManager: AuthUiManager

    /**
     * Runs while the fragment object is being constructed, before any lifecycle callback.
     */
    init {
        initFragment()
    }

    /**
     * Screen tracking defaults to NOWHERE; subclasses override this and trackingFields to report
     * more.
     */
    override fun eventScreen(): SchemeStatSak.EventScreen = SchemeStatSak.EventScreen.NOWHERE

    /**
     * Final, so every activity result goes to the presenter, whatever its request code.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes onCreate throw if AuthBridge has no UI manager, so one must be registered
        // before any auth screen is created.
        authUiManager = AuthBridge.uiManager()!!
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onDestroyView() {
        // The hook runs while the presenter still holds its view; the presenter then detaches
        // before the framework tears the view down.
        onBeforeDestroyView()
        presenter.onDetachView()
        super.onDestroyView()
    }

    final override fun onHiddenChanged(hidden: Boolean) {
        val controller = statusBarController.value
        // Only showing the fragment again refreshes the bars; hiding it changes nothing here.
        if (!hidden) {
            // Both bars take the same lightness, worked out from this fragment's root view
            // background.
            val isLight = WindowUtils.isLightBackground(controller.fragment.view)
            controller.setStatusBarLight(isLight)
            controller.setNavigationBarLight(isLight)
        }
    }

    final override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        val controller = statusBarController.value
        val fragment = controller.fragment
        val isLight = WindowUtils.isLightBackground(fragment.view)
        controller.setStatusBarLight(isLight)
        controller.setNavigationBarLight(isLight)
        // Asks for a fresh insets pass, so insets listeners installed on the content run again
        // after the screen returns.
        fragment.view?.requestApplyInsets()
        // The presenter resumes only after the bars have been set.
        presenter.onResume()
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbarLayout = view.findViewById<AppBarLayout>(R.id.toolbar_layout)
        val backgroundImage = view.findViewById<ImageView>(R.id.coordinator_layout_background_image)

        toolbar = view.findViewById(R.id.toolbar)
        toolbar?.setNavigationOnClickListener(NavigationClickListener(1, this))
        toolbar?.setNavigationContentDescription(getString(R.string.vk_auth_accessibility_back))
        toolbar?.setTitleTextAppearance(R.style.VkAuth_ToolbarTitleTextAppearance)
        // The back icon is tinted with the theme's accent icon colour, resolved against the
        // current context.
        toolbar?.navigationIcon?.tintDrawableSrcIn(ThemeUtils.resolveThemeColor(R.attr.vk_ui_icon_accent_themed, requireContext()))
        // The let block skips setup when the layout has no toolbar view.
        toolbar?.let { authUiManager.setupToolbar(it) }

        continueView = view.findViewById(R.id.continue_btn)
        // The same view is cast two ways. continueButton stays null unless the view is a
        // VkLoadingButton, and content hiding on load is set only if it is a VkButton; a layout
        // without continue_btn leaves both unset.
        continueButton = continueView as? VkLoadingButton
        (continueView as? VkButton)?.setHideContentOnLoading(true)

        val clientIcon = view.findViewById<ImageView>(R.id.client_icon)
        // Passes the client_icon view, or null if the layout has none, to the config to show.
        AuthBridge.config.showClientIcon(clientIcon)
    }

    override fun trackingFields(): List<Pair<TrackingElement.Name, () -> String>> = emptyList()

    /**
     * Inflates the scrollable auth container and places [layoutId] into its content stub.
     */
    fun inflateScrollableContent(layoutId: Int, inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false, so the caller's onCreateView can return this view for the
        // framework to attach.
        val view = inflater.inflate(R.layout.vk_auth_base_scrollable_fragment, container, false)
        view.findViewById<AppBarShadowView>(R.id.appbar_shadow).setSeparatorAllowed(false)
        val stub = view.findViewById<ViewStub>(R.id.base_auth_content_stub)
        // The stub's layout must be set before inflate(). The insets listener goes on the inflated
        // content, not on the outer container.
        stub.layoutResource = layoutId
        stub.inflate().setOnApplyWindowInsetsListener(AuthContentInsetsListener(this))
        return view
    }

    /**
     * Called at the start of [onDestroyView], before the presenter is released.
     */
    open fun onBeforeDestroyView() {}
}
