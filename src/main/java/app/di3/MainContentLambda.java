/*
 * Composable Function2 that renders the main activity content from an activity, its event queue
 * and a click callback, all captured at construction.
 */
package app.di3;

import androidx.compose.runtime.Composer;

import app.eventqueue.EventQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.vk.store.tv.app.presentation.MainActivity;

public final class MainContentLambda implements Function2 {
    public final MainActivity mainActivity;
    public final EventQueue eventQueue;
    public final Function0 onClick;

    public MainContentLambda(MainActivity mainActivity, EventQueue eventQueue, Function0 onClick, int changed) {
        this.mainActivity = mainActivity;
        this.eventQueue = eventQueue;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The caller's Integer is only null-checked; flags derived from the constant 1 are passed
        // instead, so every invoke supplies the same value.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        MainActivityContentKt.MainActivityContent(this.mainActivity, this.eventQueue, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
