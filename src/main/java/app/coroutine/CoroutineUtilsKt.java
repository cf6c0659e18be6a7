/*
 * Static helpers, mostly for coroutines: starting a coroutine from a scope with defaults chosen by
 * a bit mask, blocking the current thread until a coroutine finishes by pumping an event loop, and
 * switching a suspended caller into a merged context. The start helpers merge the scope's context
 * with the given one through newCoroutineContext before creating and starting the coroutine. The
 * blocking and context-switching paths read the final state through ResultUpdater and unwrap it,
 * and they rethrow an exceptional completion through sneakyThrow. Other helpers open a store
 * listing, draw a stack of text paragraphs, and look up serializers, throwing
 * SerializationException when none is found.
 */
package app.coroutine;

import app.model.LineItem;
import app.model.TextLayoutLines;
import app.primitives.ResultKt;
import app.primitives.UnitValue;
import app.util.CoroutineIntrinsics;
import app.util.SerializersCache;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.datastore.preferences.protobuf.o_2;

import com.google.android.gms.internal.play_billing.a6_2;

import checks.Checks;

import drawing.DrawContext;

import graphics.Canvas2;
import graphics.InterpolatorSpec;
import graphics.Painter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.locks.LockSupport;

import coroutinecontext.ContextElement;
import coroutinecontext.Continuation;
import coroutinecontext.CoroutineContext;
import coroutinecontext.EmptyCoroutineContext;

import serializationinternal.PrimitiveSerializers;
import serializationinternal.SerializerErrors;

import coroutines.AbstractCoroutine;
import coroutines.BlockingCoroutine;
import coroutines.CompletedExceptionally;
import coroutines.ContextFilter;
import coroutines.CoroutineContextKt;
import coroutines.CoroutineDispatcher;
import coroutines.CoroutineScope;
import coroutines.CoroutineStart;
import coroutines.DeferredCoroutine;
import coroutines.Dispatchers;
import coroutines.EventLoop;
import coroutines.JobSupport;
import coroutines.ProducerCoroutine;
import coroutines.RecoveredException;
import coroutines.ResultUpdater;
import coroutines.ResultUtils;
import coroutines.ScopeCoroutine;
import coroutines.ThreadLocalEventLoop;
import coroutines.UndispatchedCoroutine;

import kotlin.jvm.functions.Function2;

import intrinsics.Intrinsics;

import textstyle.LayoutInfo;

import undispatched.CoroutineIntrinsicsKt;
import reflection.KClass;
import suspension.CoroutineSingletons;
import serialization.KSerializer;
import serialization.SerializationException;
import serialization.SerializersKt;
import coroutinesinternal.ContinuationScope;
import coroutinesinternal.Launcher;
import coroutinesinternal.ThreadContextKt;

public final class CoroutineUtilsKt {
    /**
     * Builds the child context from the scope plus the given context, picks the coroutine type by
     * start mode, starts it with the block, and returns it at once without waiting for a result.
     */
    public static final DeferredCoroutine startCoroutine(CoroutineScope $this$startCoroutine, CoroutineContext context, CoroutineStart start, Function2 block) {
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext($this$startCoroutine, context);
        // Only CoroutineStart.LAZY gets a ProducerCoroutine, which is handed the block itself;
        // every other mode gets a DeferredCoroutine created with true as its second argument.
        DeferredCoroutine deferredCoroutine = start == CoroutineStart.LAZY ? new ProducerCoroutine(newContext, block) : new DeferredCoroutine(newContext, true);
        deferredCoroutine.start(start, deferredCoroutine, block);
        return deferredCoroutine;
    }

    /**
     * Each set bit in i replaces one argument with its default: bit 1 sets the context to
     * EmptyCoroutineContext and bit 2 sets the start mode to DEFAULT. For example, i = 3 ignores
     * both passed values, while i = 2 keeps the given context and forces DEFAULT.
     */
    public static DeferredCoroutine startCoroutineDefault$default(CoroutineScope coroutineScope, CoroutineContext emptyCoroutineContext, CoroutineStart startCoroutineDefault, Function2 biFunction, int i) {
        if ((i & 1) != 0) {
            emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((i & 2) != 0) {
            startCoroutineDefault = CoroutineStart.DEFAULT;
        }
        return startCoroutine(coroutineScope, emptyCoroutineContext, startCoroutineDefault, biFunction);
    }

    /**
     * Bit 1 of i discards the given dispatcher in favour of EmptyCoroutineContext; the start mode
     * is always DEFAULT, and the job is already started when it is returned.
     */
    public static JobSupport launchDeferred$default(CoroutineScope coroutineScope, CoroutineDispatcher dispatcher, Function2 biFunction, int i) {
        CoroutineContext emptyCoroutineContext = dispatcher;
        if ((i & 1) != 0) {
            emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        CoroutineStart start = CoroutineStart.DEFAULT;
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(coroutineScope, emptyCoroutineContext);
        JobSupport coroutine = new JobSupport<>(newContext, true);
        coroutine.start(start, coroutine, biFunction);
        return coroutine;
    }

    /**
     * Runs the block and blocks the calling thread until it completes, then returns its result or
     * throws its failure.
     */
    public static final Object runBlockingLoop(CoroutineContext context, Function2 block) {
        EventLoop eventLoop;
        CoroutineContext newContext;
        Thread currentThread = Thread.currentThread();
        // Without an element under ContextElement.Key, the call creates its own event loop and
        // adds it to the context; otherwise it takes the loop already stored for this thread,
        // which may be null.
        if (context.get(ContextElement.Key.INSTANCE) == null) {
            EventLoop eventLoop2 = ThreadLocalEventLoop.createEventLoop();
            EventLoop eventLoop3 = eventLoop2;
            newContext = CoroutineContextKt.foldCopies(EmptyCoroutineContext.INSTANCE, context.plus(eventLoop2), true);
            // Unconfined is added only when the merged context still holds no element under that
            // key.
            if (newContext != Dispatchers.Unconfined && newContext.get(ContextElement.Key.INSTANCE) == null) {
                newContext = newContext.plus(Dispatchers.Unconfined);
            }
            eventLoop = eventLoop3;
        } else {
            EventLoop eventLoop4 = ThreadLocalEventLoop.eventLoop.get();
            newContext = CoroutineContextKt.foldCopies(EmptyCoroutineContext.INSTANCE, context, true);
            if (newContext != Dispatchers.Unconfined && newContext.get(ContextElement.Key.INSTANCE) == null) {
                newContext = newContext.plus(Dispatchers.Unconfined);
            }
            EventLoop eventLoop5 = eventLoop4;
            eventLoop = eventLoop5;
        }
        BlockingCoroutine coroutine = new BlockingCoroutine<>(newContext, currentThread, eventLoop);
        coroutine.start(CoroutineStart.DEFAULT, coroutine, block);
        EventLoop eventLoop7 = coroutine.eventLoop;
        // The use count is raised before the loop and lowered in the finally block, so it stays
        // balanced even when the loop throws.
        if (eventLoop7 != null) {
            eventLoop7.incrementUseCount(false);
        }
        try {
            while (true) {
                EventLoop eventLoop8 = eventLoop7;
                // processNextEvent returns how long to park; with no event loop, the thread parks
                // for Long.MAX_VALUE and waits to be unparked.
                long parkNanos = eventLoop8 != null ? eventLoop8.processNextEvent() : Long.MAX_VALUE;
                // Completion is checked after events are processed and before parking, so a
                // coroutine that finished during the last event causes no further park.
                if (coroutine.isCompleted()) {
                    break;
                }
                LockSupport.parkNanos(coroutine, parkNanos);
                // Thread.interrupted clears the flag and turns the interrupt into a cancellation
                // with InterruptedException; the loop keeps running until the coroutine reaches
                // its completed state.
                if (Thread.interrupted()) {
                    coroutine.cancel(new InterruptedException());
                }
            }
        } finally {
            EventLoop eventLoop9 = eventLoop7;
            if (eventLoop9 != null) {
                eventLoop9.decrementUseCount(false);
            }
        }
        // The stored state is unwrapped; a CompletedExceptionally result is rethrown as its cause,
        // and any other value is returned as is.
        Object result = ResultUtils.unwrap(ResultUpdater.RESULT.get(coroutine));
        CompletedExceptionally completedExceptionally = result instanceof CompletedExceptionally ? (CompletedExceptionally) result : null;
        if (completedExceptionally != null) {
            throw sneakyThrow(completedExceptionally.cause);
        }
        return result;
    }

    /**
     * Tries the store app's market link first and then the web listing, and returns false only
     * when neither link has a handling activity.
     */
    public static boolean openStoreListing(Context context, String appId) {
        Context applicationContext = context.getApplicationContext();
        try {
            String uri = "market://details?id=".concat(appId);
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context rather than from an activity.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            applicationContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app handles the market link, fall back to the web listing
            try {
                String uri = "http://play.google.com/store/apps/details?id=".concat(appId);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                applicationContext.startActivity(intent);
            } catch (ActivityNotFoundException e1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Draws every line item's paragraph from top to bottom on the shared canvas, passing all
     * drawing arguments through unchanged.
     */
    public static final void drawChildren(TextLayoutLines lines, Canvas2 canvas, Painter painter, float alpha, InterpolatorSpec spec, LayoutInfo info, DrawContext drawContext) {
        ArrayList items = lines.items;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            LineItem item = (LineItem) items.get(i);
            // The translation is never undone, so the canvas ends shifted down by the sum of all
            // heights: with heights 10 and 20, the second paragraph is drawn at 10 and the canvas
            // ends at 30.
            item.paragraph.draw(canvas, painter, alpha, spec, info, drawContext);
            // Each following item is drawn below the previous one
            canvas.translate(0.0F, item.paragraph.getHeight());
        }
    }

    /**
     * Runs the block in the caller's context merged with the given one. It returns the block's
     * result directly, or COROUTINE_SUSPENDED when the block has not completed by the time
     * starting it returns.
     */
    public static final Object withContextSuspend(CoroutineContext context, Function2 block, Continuation $completion) {
        CoroutineContext oldContext = $completion.getContext();
        CoroutineContext newContext;
        // When the ContextFilter fold over the given context yields false, the two contexts are
        // joined with plus; otherwise foldCopies merges them.
        if (!((Boolean) context.fold(Boolean.FALSE, new ContextFilter())).booleanValue()) {
            newContext = oldContext.plus(context);
        } else {
            newContext = CoroutineContextKt.foldCopies(oldContext, context, false);
        }
        Checks.checkNotNull(newContext);
        // This is a reference comparison: when the merge leaves the caller's context unchanged,
        // the block is started in place with no context switch.
        if (newContext == oldContext) {
            ContinuationScope coroutineImpl = new ContinuationScope<>($completion, newContext);
            return CoroutineIntrinsicsKt.startUndispatchedOrReturn(coroutineImpl, true, coroutineImpl, block);
        } else if (!Intrinsics.areEqual(newContext.get(ContextElement.Key.INSTANCE), oldContext.get(ContextElement.Key.INSTANCE))) {
            // The element under ContextElement.Key differs from the caller's, so the block is
            // created, intercepted and resumed through the new context rather than run in place.
            AbstractCoroutine undispatchedCoroutine = new UndispatchedCoroutine<>($completion, newContext);
            try {
                Continuation intercepted = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutineUnintercepted(undispatchedCoroutine, undispatchedCoroutine, block));
                Launcher.resumeCancellableWith(UnitValue.INSTANCE, intercepted);
            } catch (Throwable e) {
                Throwable cause = e;
                // A RecoveredException is unwrapped, so the coroutine is completed with the
                // original cause and the caller receives that same cause.
                if (cause instanceof RecoveredException) {
                    cause = ((RecoveredException) cause).cause;
                }
                undispatchedCoroutine.resumeWith(ResultKt.createFailure(cause));
                throw sneakyThrow(cause);
            }
            // 0: undecided, 1: suspended, 2: resumed
            AtomicIntegerFieldUpdater decision = UndispatchedCoroutine.DECISION;
            // Races the completion: a CAS from 0 to 1 marks the call as suspended, while a state
            // of 2 means the block already finished and its result is returned here; a lost CAS
            // retries the read.
            do {
                int state = decision.get(undispatchedCoroutine);
                if (state != 0) {
                    // Any other state, such as 1 already set, throws IllegalStateException.
                    if (state != 2) {
                        throw new IllegalStateException("Already suspended");
                    }
                    Object result = ResultUtils.unwrap(ResultUpdater.RESULT.get(undispatchedCoroutine));
                    if (result instanceof CompletedExceptionally) {
                        throw sneakyThrow(((CompletedExceptionally) result).cause);
                    }
                    return result;
                }
            } while (!decision.compareAndSet(undispatchedCoroutine, 0, 1));
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        } else {
            // The key element is the same but other elements changed, so the block runs in place
            // inside a ScopeCoroutine with the new context installed on the thread.
            ScopeCoroutine scopeCoroutine = new ScopeCoroutine<>($completion, newContext);
            CoroutineContext coroutineContext = scopeCoroutine.context;
            // The previous thread context value is kept and restored on both the normal and the
            // exception path, so the thread leaves with the context it entered with.
            Object oldValue = ThreadContextKt.updateThreadContext(coroutineContext, (Object) null);
            try {
                Object startUndispatchedOrReturn = CoroutineIntrinsicsKt.startUndispatchedOrReturn(scopeCoroutine, true, scopeCoroutine, block);
                ThreadContextKt.restoreThreadContext(coroutineContext, oldValue);
                return startUndispatchedOrReturn;
            } catch (Throwable th) {
                ThreadContextKt.restoreThreadContext(coroutineContext, oldValue);
                throw th;
            }
        }
    }

    /**
     * Resolves a serializer for a reflected Java type from the given module; when none is found,
     * it throws SerializationException describing the type's raw class.
     */
    public static final KSerializer serializerForType(o_2 module, Type type) {
        KSerializer<Object> kSerializer = SerializersKt.serializerOrNull(module, type, true);
        if (kSerializer != null) {
            return kSerializer;
        }
        throw new SerializationException(SerializerErrors.describe(a6_2.g(SerializersKt.rawClassOf(type))));
    }

    /**
     * Looks in the serializer cache first, with an empty type argument array, then in the
     * primitive serializer map, and throws SerializationException when both miss.
     */
    public static final KSerializer serializerForClass(KClass $this$serializerForClass) {
        KSerializer serializer = SerializersCache.findCached(a6_2.d($this$serializerForClass), Arrays.copyOf(new KSerializer[0], 0));
        if (serializer == null) {
            serializer = (KSerializer) PrimitiveSerializers.serializers.get($this$serializerForClass);
        }
        if (serializer != null) {
            return serializer;
        }
        throw new SerializationException(SerializerErrors.describe($this$serializerForClass));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape without being declared. The
        // RuntimeException return type only lets call sites write throw sneakyThrow(...), since
        // the method never returns.
        throw (T) thrown;
    }
}
