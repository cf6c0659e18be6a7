/*
 * Shows a country list in a bottom sheet whose context is wrapped by ThemedContexts while the
 * sheet is attached. onCreate builds the adapter, subscribes to the view model's state for as long
 * as the fragment lives and starts loading countries. onResume reloads the list when the app
 * language no longer matches the one held in the state. The dialog gets a show listener that
 * expands it to full height, and its window background and navigation bar are adjusted in
 * onCreateView and onResume.
 */
package app.dialog.country

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.bridge.AuthBridge
import app.ui.tag.ScreenNameProvider
import app.dialog.EmptyDismissListener
import app.dialog.FullscreenErrorDialog
import app.progress.Dialog2
import app.progress.DialogHolder
import androidx.core.graphics.ColorUtils
import app.locale.LocaleUtils
import app.util.SdkStatHelper
import js.ThemedContexts
import app.ui.helpers.LifecycleObserversKt
import app.ui.helpers.LogThrowableAction
import app.ui2.StateFunction
import app.ui2.SupplierFunction
import app.ui6.WindowUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import ru.vk.store.tv.R

class CountryPickerBottomSheet : BottomSheetDialogFragment() {

    var countriesAdapter: CountriesAdapter? = null
    private var themedContext: Context? = null
    /**
     * Resolved through LazyInitializer case 0, which fetches CountryPickerViewModel from this
     * fragment's own ViewModelStore, so the same instance comes back for as long as that store
     * lives.
     */
    private val viewModelLazy = lazy(LazyInitializer(0, this))
    /**
     * The holder is released in onDestroyView; reading it there creates it if nothing used it
     * before.
     */
    @JvmField val dialogHolderLazy: Lazy<DialogHolder> = lazy { DialogHolder { SupplierFunction(1, this).a() as Dialog2 } }
    /**
     * Built on first access without locking, so it must be read from one thread only;
     * requireContext() there throws unless the fragment is attached.
     */
    @JvmField val countryPickerLazy = lazy(LazyThreadSafetyMode.NONE) { FullscreenErrorDialog(requireContext(), EmptyDismissListener()) }
    // The sign-in SDK's switch to its Lego-themed layout; the TV program has no sign-in SDK to ask.
    private val chooseLegoFlag: Lazy<Boolean> = lazy(LazyThreadSafetyMode.NONE) { false }
    private lateinit var searchDisposable: Disposable
    private lateinit var searchView: View

    /**
     * Every getContext() call gets the themed wrapper, which is null before onAttach and after
     * onDetach.
     */
    override fun getContext(): Context? {
        return themedContext
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        themedContext = ThemedContexts.wrap(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate rather than onCreateView, so the adapter survives view recreation;
        // its callback dismisses the sheet.
        countriesAdapter = CountriesAdapter { dismiss() }

        val viewModel = viewModelLazy.value as CountryPickerViewModel
        val renderState = StateFunction(1, this)
        val states: Observable<CountryPickerState> = viewModel.state
        val onNext: (CountryPickerState) -> Unit = renderState::invoke
        val onError: (Throwable) -> Unit = LogThrowableAction.INSTANCE::invoke
        // The disposable is handed to observeUnlessDestroyed with this fragment as owner, and
        // stream errors go to LogThrowableAction.
        LifecycleObserversKt.observeUnlessDestroyed(states.subscribe(onNext, onError), this)
        viewModel.loadCountries(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Clearing the window background leaves only the inflated layout's own background to draw
        // the sheet.
        dialog?.window?.setBackgroundDrawable(null)

        val viewToInflate = when {
            chooseLegoFlag.value -> R.layout.vk_auth_choose_country_fragment_lego
            else -> R.layout.vk_auth_choose_country_fragment
        }

        val view = inflater.inflate(viewToInflate, container, false)
        AuthBridge.uiManager()!!
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (::searchView.isInitialized) searchView.requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialogHolderLazy.value.release()
        // The isInitialized check stops dispose from throwing when no search subscription was ever
        // made.
        if (::searchDisposable.isInitialized) searchDisposable.dispose()
    }

    override fun onDetach() {
        super.onDetach()
        themedContext = null
    }

    override fun onResume() {
        super.onResume()
        val viewModel = viewModelLazy.value as CountryPickerViewModel
        val language = LocaleUtils.currentLanguage()
        val state = viewModel.state
        // state.value!! relies on the subject having been created with a default value. For
        // example, if the state holds "en" and the current language is "fr", a copy with "fr" is
        // pushed and the list reloads.
        if (state.value!!.language != language) {
            // The new language is pushed before reloading, so later resumes compare against it and
            // do not reload again.
            state.onNext(state.value!!.copy(language = language))
            viewModel.loadCountries(this)
        }

        dialog?.window?.let { window ->
            WindowUtils.setLightNavigationBar(window, ColorUtils.calculateLuminance(window.navigationBarColor) >= 0.5)
        }
    }

    override fun getTheme(): Int {
        return R.style.VkIdBottomSheetTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Registers with SdkStatHelper before the dialog exists. The screen name falls back to
        // "VkSdkDialogFragment" whenever this instance is not a ScreenNameProvider.
        SdkStatHelper.registerLifecycleOwner(this, (this as? ScreenNameProvider)?.getScreenName() ?: "VkSdkDialogFragment", null)
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener())
        return dialog
    }
}
