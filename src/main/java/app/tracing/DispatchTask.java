/*
 * Runs one of two deferred jobs, chosen by kind. Kind 0 treats handler as a ClearTaskDataUseCase
 * and reports its non-fatal count as a tracing event. Any other kind treats handler as a
 * TextInputService and folds its queued input commands into two three-state results: whether to
 * restart input and whether to show the keyboard. It then clears the queue and applies those
 * results to the InputMethodManager and the keyboard.
 */
package app.tracing;

import app.events.Event;
import app.events.EventSink;
import app.input.InputMethodController;
import app.input.TextInputService;
import app.lang.NullChecks;
import app.lang.ValueHolder;
import app.primitives.LazyValue;
import app.primitives.UnexpectedRuntimeException;
import app.util.Lists;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import tracer.Tracer;

import util.collection.ItemVector;

public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object handler;

    public DispatchTask(int kind, Object handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                ClearTaskDataUseCase useCase = (ClearTaskDataUseCase) this.handler;
                NullChecks.checkParameter(useCase, "this$0");
                // Reading and zeroing the counter in one atomic step means any hit recorded after
                // this point counts toward the next report instead of this one.
                int maxHits = useCase.nonFatalCount.getAndSet(0);
                Tracer tracer = Tracer.INSTANCE;
                Object element = Tracer.features().get(TracingKey.INSTANCE);
                if (!(element instanceof TracingFeature)) {
                    element = null;
                }
                // When no TracingFeature is stored under TracingKey, or the entry has another type
                // and was set to null above, a builder is created and the session is recreated
                // before the event is sent.
                if (((TracingFeature) element) == null) {
                    new TracingFeature.Builder();
                    RecreateOutdatedSessionContinuation.recreate();
                }
                EventSink eventSink = Tracer.eventSink();
                eventSink.getClass();
                // Sends a single event carrying the count read above, e.g. 5 if five non-fatals
                // were counted since the last reset.
                eventSink.add(Lists.of(new Event("non_fatal", "max_non_fatals_per_session_reached", maxHits)));
                return;
            }
            default: {
                TextInputService service = (TextInputService) this.handler;
                InputMethodController text = service.inputMethod;
                service.pendingDispatch = null;
                ItemVector commands = service.commands;
                View view = service.view;
                if (!view.isFocused()) {
                    // Another text editor holds the focus: the queued commands are dropped.
                    View focused = view.getRootView().findFocus();
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        commands.clear();
                        return;
                    }
                }
                // Both holders start null, meaning no decision, and later commands override
                // earlier ones: ordinal 0 then ShowKeyboard leaves both TRUE, while ordinal 1 then
                // ShowKeyboard leaves both FALSE.
                ValueHolder startInput = new ValueHolder<>();
                ValueHolder showKeyboard = new ValueHolder<>();
                Object[] content = commands.content;
                int size = commands.size;
                for (int index = 0; index < size; index++) {
                    TextInputService.Command command = (TextInputService.Command) content[index];
                    int ordinal = command.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2 && ordinal != 3) {
                                throw new UnexpectedRuntimeException();
                            }
                            // Show and hide commands change the keyboard decision only while
                            // startInput is not FALSE, so an ordinal 1 command earlier in the
                            // queue keeps the keyboard hidden.
                            if (!NullChecks.areEqual(startInput.value, Boolean.FALSE)) {
                                showKeyboard.value = command == TextInputService.Command.ShowKeyboard;
                            }
                        } else {
                            showKeyboard.value = startInput.value = Boolean.FALSE;
                        }
                    } else {
                        showKeyboard.value = startInput.value = Boolean.TRUE;
                    }
                }
                // The queue is emptied before any result is applied, so it is already clear
                // whatever the restart, show or hide calls below do.
                commands.clear();
                // A TRUE restart runs before the keyboard is shown or hidden, while a FALSE
                // restart runs after it, further below.
                if (NullChecks.areEqual(startInput.value, Boolean.TRUE)) {
                    ((InputMethodManager) ((LazyValue) text.imm).getValue()).restartInput(text.view);
                }
                Boolean show = (Boolean) showKeyboard.value;
                // Null means no command reached a keyboard decision, so the keyboard is left as it
                // is.
                if (show != null) {
                    if (show) {
                        text.keyboard.impl.show();
                    } else {
                        text.keyboard.impl.hide();
                    }
                }
                if (NullChecks.areEqual(startInput.value, Boolean.FALSE)) {
                    ((InputMethodManager) ((LazyValue) text.imm).getValue()).restartInput(text.view);
                }
                return;
            }
        }
    }
}
