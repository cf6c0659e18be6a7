/*
 * Base tracker for screen events. It keeps the stats object taken from StatsHolder.instance, plus
 * a screen and an action that callers set before calling sendEvent. sendEvent checks both through
 * requireNonNull, which logs a warning for a null value. If either one is missing, it returns
 * without building a ScreenAction pair.
 */
package app.stats;

import app.events.ScreenAction;
import app.executor.ExecutorsHolder;
import app.executor.StatsHolder;
import app.executor.StatsInitializer;
import app.logging.Logger;

import com.vk.stat.sak.scheme.SchemeStatSak$EventScreen;
import com.vk.stat.sak.scheme.SchemeStatSak$TypeAction;

import java.util.Arrays;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public class EventTracker {
    public final ExecutorsHolder stat;

    public SchemeStatSak$TypeAction action;

    public SchemeStatSak$EventScreen screen;

    /**
     * The stats object always comes from StatsHolder.instance, so construction throws if that
     * static is still null.
     */
    public EventTracker(boolean enabled) {
        StatsInitializer instance = StatsHolder.instance;
        Intrinsics.checkNotNullParameter(instance, "stat");
        stat = instance;
    }

    public final void sendEvent() {
        SchemeStatSak$EventScreen checkedScreen = requireNonNull(screen);
        SchemeStatSak$TypeAction checkedAction;
        ScreenAction pair;
        // Screen is checked first; when it is null the action is never checked, so a tracker with
        // both unset logs only one warning.
        if (checkedScreen != null && (checkedAction = requireNonNull(action)) != null) {
            pair = new ScreenAction(checkedScreen, checkedAction);
        } else {
            pair = null;
        }
        if (pair == null) {
            return;
        }
        ((StatsInitializer) stat).getClass();
    }

    /**
     * Returns its argument unchanged, so callers still have to test the result for null
     * themselves.
     */
    public final <T> T requireNonNull(T value) {
        if (value != null) {
            return value;
        }
        // A missing value is only logged as a warning; the null is handed back to the caller.
        String[] messages = new String[1];
        // getClass gives the runtime subclass, such as DisabledEventTracker, so the warning names
        // the concrete tracker rather than the base class.
        Class trackerClass = getClass();
        messages[0] = "Incorrect event with null value in event " + Reflection.getOrCreateKotlinClass(trackerClass).r() + ".";
        Logger.log(Logger.INSTANCE, Logger.Level.WARNING, Arrays.copyOf(messages, 1));
        return value;
    }
}
