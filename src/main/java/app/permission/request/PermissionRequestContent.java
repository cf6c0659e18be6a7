/*
 * Compose content lambda that draws the permission request screen. The activity, permission name,
 * request type, result callback and view model are captured at construction. On each invocation it
 * takes the Composer from the first argument and forwards everything to RequestPermissionScreen.
 * The changed-flags value it passes down is derived from a fixed 1 rather than from the caller's
 * flags argument.
 */
package app.permission.request;

import app.primitives.UnitValue;

import androidx.compose.runtime.Composer;

import compose.ComposableProvider;

import ru.vk.store.feature.permission.impl.presentation.RequestPermissionType;

import appcompat.BaseActivity;

import functions.BiFunction;

import functions.Supplier;

public final class PermissionRequestContent implements BiFunction {
    public final BaseActivity activity;
    public final String permissionName;
    public final RequestPermissionType type;
    public final Supplier onResult;
    public final RequestPermissionViewModel state;

    public PermissionRequestContent(BaseActivity baseActivity, String str, RequestPermissionType requestPermissionType, Supplier function0, RequestPermissionViewModel requestPermissionViewModel, int i) {
        this.activity = baseActivity;
        this.permissionName = str;
        this.type = requestPermissionType;
        this.onResult = function0;
        this.state = requestPermissionViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Computes the flags for the nested call from the constant 1, not from the incoming obj2.
        int updateChangedFlags = ComposableProvider.updateChangedFlags(1);
        RequestPermissionScreenKt.RequestPermissionScreen(activity, permissionName, type, onResult, state, composer, updateChangedFlags);
        return UnitValue.instance;
    }
}
