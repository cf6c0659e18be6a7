/*
 * Shows a full-width, bottom-anchored dialog with a logo, an antenna image and a retry button, and
 * turns its closing into a captcha result. Cancel and dismiss both run finishWithState, which
 * closes the host activity with a fade and reports Retry or Cancelled to AuthFacade according to
 * the current state.
 */
package captcha

import android.app.Activity
import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import auth.CaptchaAuth
import facade.AuthFacade
import ru.vk.store.tv.R

internal class NoInternetFragment : DialogFragment() {

    /**
     * Set to Initial on construction; finishWithState reads it and then sets Dismissed.
     */
    lateinit var state: CaptchaState
    private var logoView: ImageView? = null
    private var antennaView: ImageView? = null
    private var retryButton: Button? = null

    init {
        state = CaptchaState.Initial
    }

    /**
     * Cancelling calls onCancel and then onDismiss, so this runs twice, and the Dismissed check
     * makes the second call a no-op. RetryPending reports Retry, and any other state reports
     * Cancelled.
     */
    fun finishWithState() {
        if (state == CaptchaState.Dismissed) {
            return
        } else if (state == CaptchaState.RetryPending) {
            finishHostActivity()
            this.state = CaptchaState.Dismissed
            AuthFacade.onCaptchaStarted(CaptchaAuth.Retry)
        } else {
            finishHostActivity()
            this.state = CaptchaState.Dismissed
            AuthFacade.onCaptchaStarted(CaptchaAuth.Cancelled)
        }
    }

    /**
     * Returns early when detached or already finishing, so finish and its fade run only once; API
     * 34 and above use overrideActivityTransition.
     */
    private fun finishHostActivity() {
        if (activity == null || activity.isFinishing) return
        activity.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                R.anim.fade_in,
                R.anim.fade_out
            )
        } else {
            @Suppress("DEPRECATION")
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        finishWithState()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return NoInternetDialog(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View? =
            inflater?.inflate(R.layout.vk_captcha_no_internet_fragment, null)
        logoView = view?.findViewById<ImageView>(R.id.vkid_logo)
        antennaView = view?.findViewById<ImageView>(R.id.antenna)
        retryButton = view?.findViewById<Button>(R.id.retry_btn)
        logoView?.setImageResource(R.drawable.logo_vkid)
        antennaView?.setImageResource(R.drawable.antenna)
        // Transparent window background, so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        retryButton?.setOnClickListener(RetryClickListener(this))
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        finishWithState()
    }

    override fun onStart() {
        super.onStart()
        // Full width, content height, pinned to the bottom edge.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    /**
     * Flushes pending transactions so findFragmentByTag sees earlier commits, then shows only when
     * no fragment holds the tag; any exception is dropped.
     */
    override fun show(manager: FragmentManager?, tag: String?) {
        try {
            manager?.executePendingTransactions()
            if (manager?.findFragmentByTag(tag) == null) {
                super.show(manager, tag)
            }
        } catch (ignored: Exception) {
            // no-op
        }
    }
}
