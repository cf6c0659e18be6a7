/*
 * Base for video players in which most overridden members first call verifyThread. verifyThread
 * reports the calling thread to a single Checker shared by all instances. That Checker is built
 * once, in the companion initializer, under a lock on CheckRegistry. It is stored in the registry
 * under the "Player" key unless that key is already taken. setSurfaceHolder keeps the volatile
 * surfaceHolder field. When the holder changes, it calls onSurfaceAvailable or
 * onSurfaceUnavailable.
 */
package one.video.player

import androidx.annotation.Keep
import checks.CheckMessage
import checks.CheckRegistry
import checks.Checker
import common.ThreadCheckMessage
import common.VideoSurfaceHolder
import startup.Startup
import tasks.StartupTask

public abstract class BaseVideoPlayer : VideoPlayer {
    @Volatile
    @JvmField
    public var surfaceHolder: VideoSurfaceHolder? = null

    /**
     * Passes [event] to [checker] together with a message built from the calling thread.
     */
    @Keep
    public fun verifyThread(event: String) {
        val thread = Thread.currentThread()
        val isMissingThread = thread == null
        // The message holds both the thread and this player, so the checker can tell which
        // instance made the call.
        val message = ThreadCheckMessage(thread, this)
        checker.check(isMissingThread, event, message)
    }

    override final fun getState() {
        verifyThread("BaseVideoPlayer.getState")
    }

    override final var playbackSpeed: Float
        get() = throw NullPointerException()
        set(value) {
            verifyThread("BaseVideoPlayer.<set-playbackSpeed>")
            throw NullPointerException()
        }

    override final fun getError() {
        verifyThread("BaseVideoPlayer.getError")
    }

    override final fun setSurfaceHolder(surfaceHolder: VideoSurfaceHolder?) {
        verifyThread("BaseVideoPlayer.setSurfaceHolder")

        // The comparison is by identity, so setting the same holder again triggers no callback.
        if (this.surfaceHolder !== surfaceHolder) {
            // The field is updated before the callbacks run, so they already see the new holder.
            this.surfaceHolder = surfaceHolder
            // A holder whose surface is null counts as unavailable, the same as a null holder.
            if (surfaceHolder?.surface != null) {
                onSurfaceAvailable()
            } else {
                onSurfaceUnavailable()
            }
        }
    }

    override final fun addListener(listener: VideoPlayer.Listener) {
        verifyThread("BaseVideoPlayer.addListener")
        throw NullPointerException()
    }

    override final fun removeListener(listener: VideoPlayer.Listener) {
        verifyThread("BaseVideoPlayer.removeListener")
        throw NullPointerException()
    }

    override final fun addPositionChangeListener(listener: VideoPlayer.PositionChangeListener) {
        verifyThread("BaseVideoPlayer.addPositionChangeListener")
        throw NullPointerException()
    }

    override final fun removePositionChangeListener(listener: VideoPlayer.PositionChangeListener) {
        verifyThread("BaseVideoPlayer.removePositionChangeListener")
        throw NullPointerException()
    }

    override final fun addSubtitlesListener(listener: VideoPlayer.SubtitlesListener) {
        verifyThread("BaseVideoPlayer.addSubtitlesListener")
        throw NullPointerException()
    }

    override final fun removeSubtitlesListener(listener: VideoPlayer.SubtitlesListener) {
        verifyThread("BaseVideoPlayer.removeSubtitlesListener")
        throw NullPointerException()
    }

    public companion object {
        @JvmField
        public val checker: Checker

        init {
            val config = Checker.Config(7)
            val key = CheckRegistry.Key("Player")
            var isNew = false
            // registers the "Player" checker unless one is already registered under that key
            val playerChecker = synchronized(CheckRegistry) {
                val checkers = CheckRegistry.checkers
                val containsKey = checkers.containsKey(key)
                isNew = !containsKey
                // The Checker is built even when the key exists. In that case it is not stored and
                // gets no default handler, yet it is still the value assigned to checker below.
                val created = Checker("Player", config, isNew)
                if (!containsKey) {
                    created.handler = CheckRegistry.defaultHandler
                    checkers.put(key, created)
                }
                created
            }
            // isNew is passed to the registry's own checker under the COLLISION event, outside the
            // lock.
            CheckRegistry.registryChecker.check(isNew, CheckRegistry.Event.COLLISION.toString(), CheckMessage(0))
            checker = playerChecker
            Startup.register(StartupTask(1))
        }
    }
}
