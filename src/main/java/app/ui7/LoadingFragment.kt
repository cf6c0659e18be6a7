/*
 * Fragment whose view is a new frame holding a progress bar and a vertical layout with one text
 * field. An optional "hint" argument sets the field's hint, and the field's text and hint colours
 * are resolved from theme attributes. The progress bar is kept in a field so the data-set observer
 * can hide it when a change is reported.
 */
package app.ui7

import android.database.DataSetObserver
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.device.SetHolder
import app.dialog.BaseSheetFragment
import app.theme2.ThemeUtils
import app.ui.helpers.setGravity
import ru.vk.store.tv.R

class LoadingFragment : BaseSheetFragment(){

    class Builder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getBoolean("from_builder", false)
    }

    /**
     * Hides the progress bar on each change notification; before onCreateView runs, progressBar is
     * null and the safe call does nothing.
     */
    private val adapterDataSetObserver: DataSetObserver = object : DataSetObserver() {
        override fun  onChanged() {
            super.onChanged()
            progressBar?.visibility = View.GONE
        }
    }
    /**
     * Assigned in onCreateView; null until then.
     */
    var progressBar: ProgressBar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val container = FrameLayout(requireContext())

        val progressLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val progressBar = ProgressBar(context)
        progressBar.layoutParams = progressLayoutParams
        progressBar.setGravity(Gravity.CENTER)
        this.progressBar = progressBar
        // Added first, so the content layout added later is drawn over it in the frame.
        container.addView(progressBar)

        val contentLayout = LinearLayout(context)
        contentLayout.orientation = LinearLayout.VERTICAL

        val et = EditText(context)
        // Plain text input with keyboard suggestions turned off.
        et.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        // requireArguments cannot throw here, because the check just found arguments non-null.
        if(arguments?.containsKey("hint") == true) {
            et.hint = requireArguments().getString("hint")
        }

        // Colours are resolved against the field's own context, so they follow the theme it was
        // created with.
        et.setTextColor(ThemeUtils.resolveThemeColor(R.attr.vk_legacy_text_primary, et.context))
        et.setHintTextColor(ThemeUtils.resolveThemeColor(R.attr.vk_legacy_text_secondary, et.context))

        // The field spans the full width and wraps its height.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val set = SetHolder.items
        // Attaches the input to the content layout and the content layout to the root.
        contentLayout.addView(et, layoutParams)
        container.addView(contentLayout)
        return container

    }

    override fun onDestroy() {
        super.onDestroy()

    }


}
