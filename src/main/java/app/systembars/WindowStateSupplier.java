/*
 * Runs one of three jobs by kind: builds a SystemBarsContainer for a CustomSystemBarsDecorator's
 * activity and window, navigates up through a NavigationController, or creates the
 * AppCategoriesApi service from a ServiceCreator.
 */
package app.systembars;

import android.app.Activity;
import android.view.Window;

import api.ServiceCreator;
import app.store.categories.AppCategoriesApi;
import app.compose.effects.SwitchingSupplier;
import kotlin.jvm.functions.Function0;
import app.navigation.NavigationController;
import app.primitives.UnitValue;
import kotlin.jvm.internal.Intrinsics;

public final class WindowStateSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public WindowStateSupplier(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CustomSystemBarsDecorator customSystemBarsDecorator = (CustomSystemBarsDecorator) this.target;
                Activity activity = customSystemBarsDecorator.activity;
                Window window = activity.getWindow();
                Intrinsics.checkNotNullExpressionValue(window, "<get-window>(...)");
                // The container gets two callbacks bound to the decorator: ForwardingAction kind
                // 0, which reports whether the status bar is marked visible, and a
                // SwitchingSupplier of kind 1.
                ForwardingAction forwardingAction = new ForwardingAction(0, customSystemBarsDecorator);
                SwitchingSupplier switchingSupplier = new SwitchingSupplier(1, customSystemBarsDecorator);
                return new SystemBarsContainer(activity, window, forwardingAction, switchingSupplier);
            case 1:
                ((NavigationController) this.target).navigateUp();
                return UnitValue.instance;
            default:
                // A null service throws NullPointerException at the check instead of being
                // returned.
                Object service = ((ServiceCreator) this.target).create(AppCategoriesApi.class);
                Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                return (AppCategoriesApi) service;
        }
    }
}
