/*
 * Opens the system app-details settings screen for the host's package. It is started through the
 * request fragment with requestCode, so the result comes back to that fragment's onActivityResult.
 */
package app.permissions;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.functions.Supplier;
import app.primitives.UnitValue;

import kotlin.jvm.internal.Intrinsics;

public final class OpenSettingsAction implements Supplier {
    public final PermissionRequestFragment fragment;
    public final FragmentActivity host;
    public final int requestCode;

    /**
     * requestParams is accepted but not stored.
     */
    public OpenSettingsAction(PermissionRequestParams requestParams, PermissionRequestFragment fragment, FragmentActivity host, int requestCode) {
        this.fragment = fragment;
        this.host = host;
        this.requestCode = requestCode;
    }

    @Override
    public final Object get() {
        PermissionController controller = PermissionController.instance;
        // The "package" scheme with the host's package name points the settings screen at this app
        // rather than the settings list.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", host.getPackageName(), null)).addFlags(67141632);
        Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");
        this.fragment.startActivityForResult(intent, this.requestCode);
        return UnitValue.instance;
    }
}
