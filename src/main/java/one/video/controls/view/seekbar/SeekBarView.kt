/*
 * Shows a player's playback progress on a seek bar and passes duration and progress on to
 * registered SeekBarListeners. Assigning player rebinds the delegate and moves the state and
 * position listeners from the old player to the new one. It then seeds duration, progress and
 * buffered progress from the new player, or resets them to zero when the player is null. Layout
 * work is left to seekBarDelegate and intervalsHelper, both built with this view.
 */
package one.video.controls.view.seekbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import java.util.concurrent.CopyOnWriteArrayList
import one.video.controls.PlayerControls
import one.video.controls.components.databinding.SeekBarBinding
import one.video.controls.view.seekbar.intervals.SeekBarIntervals
import one.video.player.OneVideoPlayer

class SeekBarView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0, 0), PlayerControls {

    override var player: OneVideoPlayer? = null
        set(value) {
            seekBarDelegate.bindPlayer(value, intervalsHelper)
            player?.removeListener(playerStateListener)
            player?.removePositionListener(playerPositionListener)
            value?.addListener(playerStateListener)
            value?.addPositionListener(playerPositionListener)
            if (value == null) {
                updateDuration(0L)
                seekBarDelegate.setProgress(0L)
                seekBarDelegate.setBufferedProgress(0L)
            } else {
                updateDuration(value.getDuration())
                seekBarDelegate.setProgress(value.getCurrentPosition())
                seekBarDelegate.setBufferedProgress(value.getBufferedPosition())
            }
            field = value
        }

    /**
     * Iteration runs over a snapshot, so a listener added or removed during a callback does not
     * disturb the loop in progress.
     */
    val listeners = CopyOnWriteArrayList<SeekBarListener>()
    var isPlaying = false

    val intervalsHelper = IntervalsHelper(this)
    val seekBarDelegate = SeekBarDelegate(this)

    var isTracking = false

    /**
     * A listener added after a player is set gets the current position and duration at once; with
     * no player it waits for the next update.
     */
    fun addListener(listener: SeekBarListener) {
        listeners += listener
        val p = player ?: return
        listener.onProgressChanged(p.getCurrentPosition(), isTracking)
        listener.onDurationChanged(p.getDuration())
    }

    fun updateDuration(duration: Long) {
        val bar: ProgressBar? = seekBarDelegate.progressBar
        if (bar != null) {
            // With an alternative layout only the maximum changes and the time views are left as
            // they are.
            if (seekBarDelegate.alternativeLayout != null) {
                bar.max = duration.toInt()
            } else {
                val binding: SeekBarBinding? = seekBarDelegate.binding
                if (binding != null) {
                    // Views that need a known duration are hidden while it is zero
                    val hasDuration = duration != 0L
                    binding.timeCurrent?.visibility = if (hasDuration) View.VISIBLE else View.GONE
                    seekBarDelegate.binding?.timeSeparator?.visibility = if (hasDuration) View.VISIBLE else View.GONE
                    seekBarDelegate.binding?.timeDuration?.visibility = if (hasDuration) View.VISIBLE else View.GONE
                    bar.max = duration.toInt()
                }
            }
        }
        // Listeners are notified even when no progress bar or binding exists yet.
        listeners.forEach { it.onDurationChanged(duration) }
    }

    fun setDragEnabled(value: Boolean) {
        // Nothing happens when the value is unchanged. Enabling drag clears the bar's touch
        // listener, and disabling it installs a DragTouchListener.
        if (seekBarDelegate.isDragEnabled != value) {
            seekBarDelegate.isDragEnabled = value
            val view: View? = seekBarDelegate.progressBar
            if (view != null) {
                if (seekBarDelegate.isDragEnabled) {
                    view.setOnTouchListener(null)
                } else {
                    view.setOnTouchListener(DragTouchListener())
                }
            }
        }
    }

    var intervals: SeekBarIntervals? = null
        set(value) {
            field = value
            // The delegate resets its intervals only after the new value is stored, so the reset
            // works from the updated intervals.
            seekBarDelegate.resetIntervals()
        }

    val playerPositionListener = PlayerPositionListener(this)

    val playerStateListener = PlayerStateListener(this)

    interface SeekBarListener {
        // Every callback has an empty default, so an implementer overrides only the events it
        // needs.
        fun onDurationChanged(duration: Long) {}
        fun onSeekStarted() {}
        fun onProgressChanged(position: Long, fromUser: Boolean) {}
        fun onSeekFinished() {}
    }

    companion object {
        const val VISIBLE = FrameLayout.VISIBLE
    }
}
