/*
 * Holds the settings and view references for a bottom sheet shown from a DialogFragment, and sets
 * up its button row and custom bottom slot. The var settings are plain configuration that
 * setupButtons reads: button texts, buttonBackground, isVerticalButtons and hideButtons. The
 * lateinit view fields are not assigned by the constructor. findView, setupButtons and
 * setupCustomBottom all go through root, and setupButtons also uses buttonsContainer, so both must
 * be assigned before these calls or a lateinit access exception is thrown. The nested Builder is a
 * separate holder of options with its own defaults.
 */
package ui.bottomsheet3

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.ui.helpers.ViewClickUtils.setDebouncedOnClick
import app.ui.helpers.ViewExtensionsKt.setGone
import ui.callback.CancelListener
import ui.callback.IndexChangeListener
import ui.callback.ResultCallback
import ru.vk.store.tv.R
import scroll.ScrollState

class BottomSheetController(context: DialogFragment) {

    var customView: View? = null
    var icon: Drawable? = null
    var image: Drawable? = null
    var maxPeekHeight: Int = -1
    var heightCalculator: (View) -> Unit = {}
    var viewTransformer: (View) -> View = { it }
    var onViewCreated: ((View) -> Unit)? = null
    var scrollStateCallback: ((ScrollState) -> Unit)? = null
    var defaultPeekCount = 1
    var isCancelable = true
    val isHeaderVisible = true
    var isTopVisible = true
    var isShowing = false
    var isDismissOnTouchOutside: Boolean = false
    var isExpanded = false
    var isFullscreen = false
    var isSkipCollapsed = false
    var hideButtons: Boolean = false
    var marginStart: Int = -1
    var marginEnd: Int = -1
    var paddingBottom: Int = -1
    var paddingTop: Int = -1
    var buttonBackground: Int? = null

    var titleString: String? = null
    var titleText: CharSequence? = null
    var subtitleText: CharSequence? = null
    var messageString: String? = null
    var messageText: CharSequence? = null
    var footerText: String? = null
    var positiveText: String? = null
    var negativeText: String? = null
    var adapter: RecyclerView.Adapter<*>? = null
    val items: ArrayList<Any?> = arrayListOf()

    var selectedIndex = -1
    var maxHeight = -1

    var isVerticalButtons: Boolean = false

    lateinit var root: ViewGroup
    lateinit var contentContainer: LinearLayout
    lateinit var buttonsContainer: LinearLayout
    lateinit var iconView: ImageView
    lateinit var imageView: ImageView
    lateinit var titleView: TextView
    lateinit var counterContainer: FrameLayout
    lateinit var subtitleView: TextView
    lateinit var messageView: TextView
    lateinit var footerView: TextView
    lateinit var actionView: TextView
    var actionListener: CancelListener? = null
    lateinit var customContainer: FrameLayout
    lateinit var customBottomContainer: FrameLayout
    lateinit var rvList: RecyclerView
    lateinit var btnPositive: TextView
    var positiveListener: CancelListener? = null
    lateinit var btnNegative: TextView
    var negativeListener: CancelListener? = null
    var indexChangeListener: IndexChangeListener? = null

    /**
     * Created while the controller is still being constructed, so Helper receives this before any
     * lateinit view field has been assigned; the same instance is later passed with each shown
     * button to setDebouncedOnClick.
     */
    val helper = Helper(this, context)

    /**
     * Looks the id up under root and asserts non-null, so an id missing from the inflated layout
     * throws NullPointerException here; root must already be assigned.
     */
    fun <T : View> findView(@IdRes id: Int): T = root.findViewById<T>(id)!!

    /**
     * customView is removed from both root and contentContainer because it may be a child of
     * either. The isInitialized guard makes the call do nothing until both containers have been
     * assigned.
     */
    fun detachViews() {
        if (::root.isInitialized && ::contentContainer.isInitialized) {
            root.removeView(customView)
            contentContainer.removeView(customView)
        }
    }

    fun setupButtons() {
        btnPositive = findView(R.id.positive_button)
        // Теги совпадают с DialogInterface.BUTTON_POSITIVE и DialogInterface.BUTTON_NEGATIVE
        btnPositive.tag = -1
        btnNegative = findView(R.id.negative_button)
        btnNegative.tag = -2
        val isPositiveVisible: Boolean
        val isNegativeVisible: Boolean
        // Vertical mode rebuilds the row: the container is emptied and refilled as positive,
        // divider, negative in a column. The positive button's LayoutParams object is reused for
        // the negative one, so both get width MATCH_PARENT. The divider's old width becomes its
        // height and its width is zeroed, so a divider 1 px wide ends up 1 px high with width 0.
        if (isVerticalButtons) {
            val buttonsDivider = findView<View>(R.id.buttons_divider)
            buttonsContainer.removeAllViews()
            buttonsContainer.orientation = LinearLayout.VERTICAL
            val buttonPaddingLayoutParams = btnPositive.layoutParams
            buttonPaddingLayoutParams.width = MATCH_PARENT
            val buttonsDividerLayoutParams = buttonsDivider.layoutParams
            buttonsDividerLayoutParams.height = buttonsDivider.layoutParams.width
            buttonsDividerLayoutParams.width = 0
            buttonsContainer.addView(btnPositive, buttonPaddingLayoutParams)
            buttonsContainer.addView(buttonsDivider, buttonsDividerLayoutParams)
            buttonsContainer.addView(btnNegative, buttonPaddingLayoutParams)
        }

        // Null, empty and whitespace-only text all count as no button: the view is set to GONE and
        // gets no click handler. A shown button has its compound drawables cleared. Only the
        // positive button takes buttonBackground, which is resolved as a drawable resource id
        // against the button's context.
        val isValidPositive = !positiveText.isNullOrBlank()
        if (isValidPositive) {
            btnPositive.text = positiveText
            btnPositive.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            setDebouncedOnClick(btnPositive, helper)
            buttonBackground?.let {
                btnPositive.background = ContextCompat.getDrawable(btnPositive.context, it)
            }
            isPositiveVisible = true
        } else {
            btnPositive.visibility = View.GONE
            isPositiveVisible = false
        }

        val isValidNegative = !negativeText.isNullOrBlank()
        if (isValidNegative) {
            btnNegative.text = negativeText
            btnNegative.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            setDebouncedOnClick(btnNegative, helper)
            isNegativeVisible = true
        } else {
            btnNegative.visibility = View.GONE
            isNegativeVisible = false
        }

        when {
            // Both buttons shown: the buttons and the divider between them stay as they are.
            isPositiveVisible && isNegativeVisible -> {
                // Оставляем, они все 3 нужны
                Unit
            }
            // Exactly one button shown: the divider is hidden and detached from buttonsContainer,
            // since there is nothing left for it to separate.
            isPositiveVisible || isNegativeVisible -> {
                val buttonsDivider = findView<View>(R.id.buttons_divider)
                buttonsDivider.visibility = View.GONE
                buttonsContainer.removeView(buttonsDivider)
            }
            else -> {
                // Neither button shown: the whole row is hidden and detached from root.
                buttonsContainer.visibility = View.GONE
                root.removeView(buttonsContainer)
            }
        }
        // hideButtons overrides the texts: even with both texts set, the row is hidden and
        // detached after the button views have already been configured.
        if (hideButtons) {
            buttonsContainer.visibility = View.GONE
            root.removeView(buttonsContainer)
        }
    }

    /**
     * The custom bottom slot is always hidden and detached from root here. customBottomContainer
     * stays assigned, so it can still be referenced afterwards.
     */
    fun setupCustomBottom() {
        customBottomContainer = findView(R.id.custom_bottom_container)
        setGone(customBottomContainer)
        root.removeView(customBottomContainer)
    }

    /**
     * Holds sheet options separately from the controller, and some defaults differ from the
     * controller's: isCancelable and isTopVisible are false here but true there. Fields declared
     * val keep their initial values, so callers can set only the var fields.
     */
    class Builder {
        var adapter: RecyclerView.Adapter<*>? = null
        var background: Drawable? = null
        var titleString: String? = null
        var messageString: String? = null
        var positiveText: String? = null
        var negativeText: String? = null
        var buttonColor: Int? = null
        var icon: Drawable? = null
        var title: CharSequence? = null
        var isCancelable = false
        /** Whether the sheet may be dragged, and whether it gets a close button. */
        @JvmField var draggable = true
        @JvmField var showCloseButton = false
        var customView: View? = null
        var onDismissListener: DialogInterface.OnDismissListener? = null
        var ok: CancelListener? = null
        var cancel: CancelListener? = null
        var index: ResultCallback? = null
        var indexChangeListener: IndexChangeListener? = null
        var onViewCreated: ((View) -> Unit)? = null
        val scrollStateCallback: (ScrollState) -> Unit = {}
        val selectedIndex = -1
        var finalPosition = -1
        var customButtons: Boolean = false
        val items: ArrayList<Any?> = arrayListOf()
        val paddingStart = -1
        val paddingEnd = -1
        var isTopVisible = false
        val marginTop = -1
        val marginBottom = -1
        val peekHeight = -1
        val maxHeight = -1
        val peekCount = 1
        val minHeight = -1
        val ratio = -1f
        val isButtonsVisible = true
        var isAnimated = true
        val heightCalculator: (View) -> Unit = {}
        var isDismissOnTouchOutside = false
        val hasTopPadding = true
        var shouldHideButtons: Boolean = false
        val stateHolder = StateHolder()
        val hasDivider = true
    }

    companion object {
        @JvmField
        val DEFAULT_THEME = 0
    }
}
