/*
 * Builds a bottom-sheet captcha dialog from its fragment arguments. It sets up an image captcha
 * when a non-blank "url" argument is present, and a sound captcha when "captcha_track" is
 * non-empty. The image frame is sized in one of two ways: from a width-to-height ratio and the
 * screen width, or from dp arguments capped at 130x50. The static lastResult carries over between
 * instances; if it records a sound captcha and the arguments allow one, the dialog plays the track
 * instead of loading the image. onDestroyView detaches and releases the presenters, and onDismiss
 * stores a null-code result if none was sent, then signals waiters on ConditionGate.
 */
package auth.captcha

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

import ru.vk.store.tv.R

import app.state3.RefreshState

import app.topbar.ThemedSupplier

import app.ui.helpers.ContextUtils
import app.ui.helpers.toUri

import app.ui.util.ConditionGate

import app.captcha.ImageCaptchaArguments
import app.captcha.SakCaptchaFragment

import auth.captcha.sound.IdentityAdapter
import auth.captcha.sound.SoundCaptchaPresenter

import com.vk.auth.ui.VkLoadingButton
import com.vk.core.ui.themes.VKReplacerView

import image.ImageParams
import image.style.ImageStyle

import ui.bottomsheet2.BaseSheetFragment
import ui.context.ThemedContextWrapper

import util.Failures

import vk.core.CaptchaResult

class CaptchaDialogFragment : BaseSheetFragment() {

    /**
     * When still false at dismissal, onDismiss overwrites lastResult with a result whose code is
     * null.
     */
    @JvmField var resultSent: Boolean = false
    @JvmField var captchaPresenter: SakCaptchaFragment? = null
    @JvmField var imgFrame: View? = null
    private var soundCaptchaPresenter: SoundCaptchaPresenter? = null
    /**
     * Copied into lastResult.isSoundCaptcha when the dialog is dismissed without a sent result.
     */
    @JvmField var soundCaptchaAvailable = false
    @JvmField var codeField: EditText? = null

    override fun getTheme() = R.style.VkIdBModalFloatingBottomSheetTheme



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireContext()
        // The layout is inflated through this theme wrapper, so its theme attributes resolve
        // against the bottom-sheet style.
        val wrapped = ThemedContextWrapper(R.style.VkIdBModalFloatingBottomSheetTheme, ctx)
        val inflater = LayoutInflater.from(wrapped)
        val view = inflater.inflate(R.layout.vk_sak_composite_captcha_fragment, null)
        BaseSheetFragment.setSheetContent(this, view, 4)
        val switchToSound = view.findViewById<View>(R.id.switch_to_sound_captcha)
        codeField = view.findViewById(R.id.captcha_code)
        val codeLayout = view.findViewById<LinearLayout>(R.id.captcha_code_layout)


        imgFrame = view.findViewById(R.id.captcha_img_frame)

        val captchaTrack = arguments?.getString("captcha_track")
        val captchaToken = arguments?.getString("captcha_token")

        // A non-empty captcha track adds the sound captcha beside the image one, which the setup
        // below still builds.
        if (!captchaTrack.isNullOrEmpty()) {
            // The cast is to a non-null type, so this line needs an attached context.
            val vol = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            soundCaptchaPresenter = SoundCaptchaPresenter(vol, captchaTrack, captchaToken).apply {
                listener = SoundCaptchaListener(this@CaptchaDialogFragment)
            }
            // Constructed only for its effect on the view and the presenter; the instance is not
            // kept.
            IdentityAdapter(view, soundCaptchaPresenter!!)
        }

        // With a blank or missing url, captchaPresenter stays null and the loadCaptcha call
        // further down does nothing.
        val url = arguments?.getString("url")
        if (!url.isNullOrBlank()) {
            val capArgs = ImageCaptchaArguments(
                imageUrl = url,
                isRefreshEnabled = arguments!!.getBoolean("is_refresh_enabled"),
                ratio = arguments!!.getDouble("ratio"),
                width = arguments!!.getInt("width"),
                height = arguments!!.getInt("height")
            )

            captchaPresenter = SakCaptchaFragment(
                ImageParams(
                    0f, ImageStyle(),
                    0, null, null,
                    2f,
                    ContextUtils.resolveThemeColor(R.attr.vk_legacy_image_border, ctx)
                ), url, ThemedSupplier(1, this)
            ).apply {
                listener = ImageCaptchaListener(this@CaptchaDialogFragment)
            }

            val imgView = view.findViewById<VKReplacerView>(R.id.captcha_img)
            val codeEdit = view.findViewById<EditText>(R.id.captcha_code)
            val captchaBtn = view.findViewById<VkLoadingButton>(R.id.captcha_btn)
            val refreshBtn = view.findViewById<Button>(R.id.captcha_refresh)
            val switchSoundView = view.findViewById<View>(R.id.switch_to_sound_captcha)
            val frameView = view.findViewById<View>(R.id.captcha_img_frame)
            val progressBar = view.findViewById<View>(R.id.captcha_img_progress_bar)
            val retryIcon = view.findViewById<View>(R.id.captcha_img_retry)

            // 0 and 8 are View.VISIBLE and View.GONE.
            refreshBtn.setVisibility(if (capArgs.isRefreshEnabled) 0 else 8)

            // The frame fills the screen width minus the fragment padding and twice the image
            // padding, and its height follows the ratio. For example, a 1080 px screen with 32 px
            // of each padding gives 1080 - 96 = 984 px wide; at ratio 2.5 the height is 393 px
            // after truncation.
            if (capArgs.ratio > 0.0) {
                val padding = view.resources
                    .getDimension(R.dimen.vk_sak_captcha_image_horizontal_padding) * 2
                val res = view.resources.getDimension(R.dimen.vk_sak_captcha_fragment_padding) + padding
                val metrics = view.context.resources.displayMetrics
                val screenWidth = metrics.widthPixels
                val captchaWidth = (screenWidth - res).toInt()
                val captchaHeight = (captchaWidth / capArgs.ratio).toInt()
                val lp = frameView.layoutParams
                lp?.width = captchaWidth
                lp?.height = captchaHeight
                // The computed pixel width is appended to the image url as a width query
                // parameter.
                val parsedUri = Uri.parse(captchaPresenter!!.imageUrl)
                captchaPresenter!!.imageUrl = parsedUri.buildUpon()
                    .appendQueryParameter("width", captchaWidth.toString())
                    .build()
                    .toString()
            } else {
                // Size in dp from the arguments, limited to 130x50
                var widthDp = 130f
                // A width of -1 or one above 130 keeps the 130 dp default; width 100 at density
                // 2.75 gives a 275 px frame.
                if (capArgs.width != -1 && capArgs.width.toFloat() <= 130f) {
                    widthDp = capArgs.width.toFloat()
                }
                // A density below 1 is raised to 1, so the frame is never fewer pixels than its dp
                // value.
                val frameWidth = (Math.max(1f, Resources.getSystem().displayMetrics.density) * widthDp).toInt()
                var heightDp = 50f
                // A height of 80 exceeds the cap and stays at 50 dp, which is 100 px at density 2.
                if (capArgs.height != -1 && capArgs.height.toFloat() <= 50f) {
                    heightDp = capArgs.height.toFloat()
                }
                val frameHeight = (Math.max(1f, Resources.getSystem().displayMetrics.density) * heightDp).toInt()
                frameView.layoutParams?.width = frameWidth
                frameView.layoutParams?.height = frameHeight
            }

        }

        // Posted on codeField, so nothing is scheduled if the view lookup found no field.
        codeField?.postDelayed(KeyboardShowTask(this), 100)
        // Reopen with the sound captcha if it was in use last time
        if (lastResult?.isSoundCaptcha == true &&
            arguments?.getBoolean("is_sound_captcha_available", false) == true
        ) {
            // If sound is chosen but no track argument was given, this presenter is null and
            // neither captcha gets loaded.
            soundCaptchaPresenter?.let { presenter ->
                val builder = presenter.trackUrl.toUri().buildUpon()
                // Only this reopening path adds first=1 to the track url before playback.
                builder.appendQueryParameter("first", "1")
                presenter.playTrack(false, builder.build())
            }
        } else {
            captchaPresenter?.loadCaptcha(false)
        }

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroyView() {
        // Listeners are cleared before release, so no callback reaches the fragment once its view
        // is gone.
        soundCaptchaPresenter?.apply {
            listener = null
            release()
        }
        captchaPresenter?.apply {
            listener = null
            timer.cancel()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Only a track that is playing is reset: it is paused, rewound to the start, and the
        // presenter is put into Ready with its current refresh countdown.
        soundCaptchaPresenter?.let { presenter ->
            val mp = presenter.mediaPlayer
            if (mp.isPlaying) {
                mp.pause()
                mp.seekTo(0)
                presenter.setState(RefreshState.Ready(
                    presenter.refreshCountdown,
                    false
                ))
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // lastResult is written before ConditionGate.signalWaiters, so any waiter that wakes
        // already sees the new value.
        if (!resultSent) {
            lastResult = CaptchaResult(
                code = null,
                isSoundCaptcha = soundCaptchaAvailable
            )
        }
        ConditionGate.signalWaiters()
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * Static, so it outlives each dialog: onCreateDialog reads it to choose the starting
         * captcha, and onDismiss writes it.
         */
        @JvmField var lastResult: CaptchaResult? = null
    }
}
