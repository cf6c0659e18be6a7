/*
 * Applies a new button style and appearance to an IxleNixMotion and chooses its next motion phase.
 * The size and appearance are always updated. The remaining logic is skipped when the style is
 * unchanged and styleFlag is already FALSE. Otherwise the StyleTracker's pending click, hero and
 * style-change state picks a MotionTrigger. The code then either jumps into the hero phase,
 * refreshes a running loading phase, or calls startPhase with a computed offset. All times come
 * from SystemClock.uptimeMillis.
 */
package app.ixlenix;

import android.os.SystemClock;

import app.dialog.country.HeroCallback;

import app.primitives.Unit;

import app.ui.slots.ObservableState;

import ui.ButtonAppearance;
import ui.ButtonSize;
import ui.ButtonStyle;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class TransitionUpdater implements Function0 {
    public final /* synthetic */ ButtonAppearance mode;
    public final /* synthetic */ IxleNixMotion state;
    public final /* synthetic */ ButtonStyle transition;

    public TransitionUpdater(IxleNixMotion ixleNixMotion, ButtonAppearance buttonAppearance, ButtonStyle buttonStyle) {
        ButtonSize buttonSize = ButtonSize.Small;
        this.state = ixleNixMotion;
        this.mode = buttonAppearance;
        this.transition = buttonStyle;
    }

    @Override // wu.Supplier
    public final Object invoke() {
        ButtonSize buttonSize = ButtonSize.Medium;
        IxleNixMotion motion = this.state;
        motion.size = buttonSize;
        motion.appearance = this.mode;
        long uptimeMillis = SystemClock.uptimeMillis();
        ButtonStyle currentStyle = motion.style;
        ButtonStyle buttonStyle = this.transition;
        // A null styleFlag also lets the logic run. Setting styleFlag to FALSE makes a repeat call
        // with the same style do nothing.
        if (currentStyle != buttonStyle || !Intrinsics.areEqual(motion.styleFlag, Boolean.FALSE)) {
            motion.style = buttonStyle;
            motion.styleFlag = Boolean.FALSE;
            StyleTracker tracker = motion.tracker;
            MotionTrigger currentTrigger = motion.trigger;
            MotionTrigger loading = MotionTrigger.Loading;
            boolean wasLoading = currentTrigger == loading;
            MotionFrame frame;
            // motion.appearance already holds the new mode here. While loading in Overlay, the
            // current snapshot is applied, and its frame is passed to startPhase only if it is
            // active.
            if (currentTrigger == loading && motion.appearance == ButtonAppearance.Overlay) {
                motion.applySnapshot(motion.snapshotAt(uptimeMillis));
                frame = (MotionFrame) ((ObservableState) motion.uiState).getValue();
                if (!frame.active) {
                    frame = null;
                }
            } else {
                frame = null;
            }
            boolean styleChanged = buttonStyle != tracker.style;
            boolean clickPending = tracker.clickPending;
            MotionTrigger nextTrigger;
            // With a pending click, the tracker's pending state is cleared. The trigger becomes
            // Hero if a hero was pending, otherwise OnClick if clickPending was still set after
            // any update, otherwise Idle.
            if (clickPending) {
                if (styleChanged) {
                    tracker.update(buttonStyle, uptimeMillis);
                }
                boolean wasClicked = tracker.clickPending;
                tracker.clickPending = false;
                tracker.pendingStyle = null;
                tracker.styleChanged = false;
                if (tracker.heroPending) {
                    tracker.heroPending = false;
                    nextTrigger = MotionTrigger.Hero;
                } else if (wasClicked) {
                    nextTrigger = MotionTrigger.OnClick;
                } else {
                    nextTrigger = MotionTrigger.Idle;
                }
            } else if (styleChanged) {
                nextTrigger = tracker.update(buttonStyle, uptimeMillis);
            } else if (clickPending) {
                nextTrigger = loading;
            } else {
                nextTrigger = MotionTrigger.Idle;
            }
            long elapsed = 0L;
            long startDelay;
            // Leaving a loading phase for OnClick or Hero delays the new phase by 165 ms.
            if (wasLoading && (nextTrigger == MotionTrigger.OnClick || nextTrigger == MotionTrigger.Hero)) {
                startDelay = 165L;
            } else {
                startDelay = 0L;
            }
            MotionTrigger hero = MotionTrigger.Hero;
            Long startTime;
            // startTime was read before being cleared, so heroCallback still receives the original
            // start time after the hero phase has replaced the running one.
            if (nextTrigger == hero && (startTime = motion.startTime) != null && !tracker.heroPending) {
                long startedAt = startTime;
                motion.trigger = hero;
                motion.phaseStart = startedAt;
                motion.phaseDelay = 0L;
                motion.phaseTarget = null;
                motion.cancelAnimations();
                motion.startTime = null;
                motion.modeChangeTime = null;
                motion.heroShown = true;
                motion.setGeneration(motion.getGeneration() + 1);
                motion.applySnapshot(motion.snapshotAt(uptimeMillis));
                HeroCallback heroCallback = motion.heroCallback;
                if (heroCallback != null) {
                    heroCallback.invoke(startTime);
                }
            } else if (nextTrigger == loading && motion.trigger == loading) {
                motion.applySnapshot(motion.snapshotAt(uptimeMillis));
                motion.setGeneration(motion.getGeneration() + 1);
            } else {
                if (startDelay <= 0L) {
                    // A mode change shortly after the start continues from the running start time.
                    if (nextTrigger == MotionTrigger.ModeChange) {
                        Long modeChangeTime = motion.modeChangeTime;
                        if (modeChangeTime != null) {
                            long changedAt = modeChangeTime;
                            Long start = motion.startTime;
                            if (start != null) {
                                long startedAt = start;
                                long sinceChange = uptimeMillis - changedAt;
                                // For example, with modeChangeTime 1000, startTime 900 and now
                                // 1200, the change is 200 ms old, which is under 251, so 300 is
                                // passed on. At now 1300 the change is 300 ms old, and 0 is
                                // passed.
                                if (0L <= sinceChange && sinceChange < 251L) {
                                    long sinceStart = uptimeMillis - startedAt;
                                    if (sinceStart >= 0L) {
                                        elapsed = sinceStart;
                                    }
                                }
                            }
                        }
                    }
                    startDelay = elapsed;
                }
                motion.startPhase(nextTrigger, uptimeMillis, startDelay, frame);
            }
        }
        return Unit.INSTANCE;
    }
}
