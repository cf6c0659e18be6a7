/*
 * Composable Function2 that forwards the captured navigation controller, icon kind, item list and
 * enabled flag to n1_2.b.
 */
package app.di3;

import androidx.compose.runtime.Composer;

import androidx.datastore.preferences.protobuf.n1_2;

import app.navigation.NavigationController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2 {
    public final NavigationController navState;
    public final IconKind controller;
    public final List items;
    public final boolean enabled;

    public ThemedContentLambda(NavigationController navState, IconKind controller, List items, boolean enabled, int changed) {
        this.navState = navState;
        this.controller = controller;
        this.items = items;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The caller's Integer is only null-checked; a fixed value from f10.a_2.e(9) is passed
        // instead.
        int changed = f10.a_2.e(9);
        n1_2.b(this.navState, this.controller, this.items, this.enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
