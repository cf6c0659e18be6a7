/*
 * Two-case composable Function2. The three-argument constructor sets kind 0 and renders the
 * activity's snackbar observer. The two-argument constructor sets kind 1 and builds content from a
 * factory and a holder. Because kind is fixed at construction, it decides how invoke casts first,
 * second and both arguments.
 */
package app.di3;

import a3.o2_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.vk.store.tv.app.presentation.MainActivity;

import ui.snackbar.SnackbarHostState;

public final class ActivityContentLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActivityContentLambda(o0.f0_2 scopeContentHolder, o0.r0_2 contentFactory) {
        this.kind = 1;
        this.first = scopeContentHolder;
        this.second = contentFactory;
    }

    public ActivityContentLambda(MainActivity mainActivity, SnackbarHostState snackbarHostState, int changed) {
        this.kind = 0;
        this.first = mainActivity;
        this.second = snackbarHostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the MainActivity constructor sets kind to 0, so any other value reaches the default
        // branch through the o0 constructor.
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.first;
                SnackbarHostState snackbarHostState = (SnackbarHostState) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = MainActivity.DEFAULT_STATE;
                // The incoming Integer is only checked for non-null; a fixed value from
                // f10.a_2.e(9) is passed instead.
                mainActivity.ObserveSnackbarEvents(snackbarHostState, composer, f10.a_2.e(9));
                return Unit.INSTANCE;
            }
            default: {
                o0.f0_2 scopeContentHolder = (o0.f0_2) this.first;
                o0.r0_2 contentFactory = (o0.r0_2) this.second;
                o2_2 scopeOwner = (o2_2) obj;
                z3.a_2 constraints = (z3.a_2) obj2;
                // A new o0.s0_2 pairs the stored holder with the incoming owner for each call, and
                // only constraints.a is forwarded.
                return contentFactory.a(new o0.s0_2(scopeContentHolder, scopeOwner), constraints.a);
            }
        }
    }
}
