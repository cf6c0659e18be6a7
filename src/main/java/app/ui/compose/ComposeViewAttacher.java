/*
 * Creates a composition for a view. Its context is built from the current thread's UI dispatcher,
 * plus a recomposer over the frame clock when one exists, plus a window recomposer element. The
 * composition is then bound to the view's attach state and lifecycle. The call needs a thread that
 * has a UI dispatcher and a view that has a ViewTreeLifecycleOwner. The coroutine scope,
 * recomposer, composition and any newly created window element all go to a single lifecycle
 * observer.
 */
package app.ui.compose;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import app.ui.compose.b3_2;

// Builds the composition for a view and ties it to the lifecycle of the
// view's ViewTreeLifecycleOwner.
public final class ComposeViewAttacher implements ComposeAttacherContract {
    public ComposeViewAttacher() {
    }

    @Override
    public final m1.f3_2 createComposition(View view) {
        w.g0_2<Context, vx.m1_2<Float>> key = AnimationScaleRegistry.contextKey;

        lu.h_2 continuationInterceptorKey = lu.i_2.a;
        hu.t_2 mainDispatcher = UiDispatchers.mainDispatcher;
        lu.h_2 slot = null;
        // The main thread uses the shared dispatcher, other threads their own.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            lu.h_2 mainContext =
                    (lu.h_2) UiDispatchers.mainDispatcher.getValue();
            slot = mainContext;
        } else {
            lu.h_2 currentThread = (lu.h_2) UiDispatchers.threadDispatcher.get();
            if (currentThread != null) {
                slot = currentThread;
            } else {
                // Off the main thread the dispatcher comes from a per-thread store, so a thread
                // that never registered one cannot host a composition.
                throw new IllegalStateException("no AndroidUiDispatcher for this thread");
            }
        }
        lu.h_2 baseContext = slot.W(continuationInterceptorKey);

        m1.p2_2 effectRecomposer = null;
        // A recomposer is only created when the context supplies a frame clock. Otherwise
        // effectRecomposer stays null and the chain below uses continuationInterceptorKey in its
        // place.
        m1.q1_2 frameClock = baseContext.d(m1.q1_2.a_2.a);
        if (frameClock != null) {
            m1.p2_2 recomposer = new m1.p2_2(frameClock);
            m1.m1_2 info = recomposer.b;
            // info.d is written while holding info.a, so the write does not interleave with other
            // code that holds that lock.
            synchronized (info.a) {
                info.d = false;
            }
            effectRecomposer = recomposer;
        }

        // Falls back to a new element built from the application context
        // when the context chain does not provide one.
        xu.z_2 windowRecomposerRef = new xu.z_2<>();
        Object viewCompositionContext = baseContext.d(c2.j_2.a_2.a);
        c2.j_2 winRecomposer = (c2.j_2) viewCompositionContext;
        if (winRecomposer == null) {
            b3_2 created = new b3_2(
                    view.getContext().getApplicationContext());
            // Only a newly created element is recorded in windowRecomposerRef; when the context
            // already held one, the ref stays empty when it is passed to the observer.
            windowRecomposerRef.a = created;
            winRecomposer = created;
        }

        lu.h_2 chained = baseContext
                .W(effectRecomposer != null
                        ? effectRecomposer
                        : continuationInterceptorKey)
                .W(winRecomposer);

        m1.f3_2 composition = new m1.f3_2(chained);
        synchronized (composition.c) {
            composition.t = true;
        }

        zx.d_2 collectionScope = sx.g0_2.a(chained);

        // The lifecycle is resolved before any listener or observer is added, so a view without a
        // ViewTreeLifecycleOwner fails before anything is registered on it.
        androidx.lifecycle.s_2 viewTreeLifecycleOwner = androidx.lifecycle.a1_2.a(view);
        androidx.lifecycle.l lifecycle = null;
        if (viewTreeLifecycleOwner != null) {
            lifecycle = viewTreeLifecycleOwner.getLifecycle();
        }
        if (lifecycle == null) {
            String msg = "ViewTreeLifecycleOwner not found from " + view;
            z2.a_2.c(msg);
            throw new hu.h_2();
        }

        // The attach listener and the lifecycle observer get the same composition instance that is
        // returned to the caller.
        view.addOnAttachStateChangeListener(new ComposeViewAttachListener(view, composition));

        lifecycle.a(new CompositionLifecycleObserver(
                collectionScope,
                effectRecomposer,
                composition,
                windowRecomposerRef
        ));

        return composition;
    }
}
