/*
 * Runs one permission request once its headless fragment is attached. If every permission is
 * already held, it reports success at once. Otherwise it stores the request under a key derived
 * from the permission set, then either asks the system directly or, when rationale text is given,
 * shows a rationale dialog first.
 */
package app.permissions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.primitives.UnitValue;
import app.serialization.ArrayUtils;
import app.serialization.CollectionUtils;
import app.device.SdkVersion;
import app.permissions.rationale.RationaleChecker;

import androidx.fragment.app.FragmentManager;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Arrays;
import java.util.HashSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.vk.store.tv.R;

public final class RequestPermissionsAction implements Function1 {
    public final String[] requiredPermissions;
    public final String[] allPermissions;
    public final GrantedCallback grantedCallback;
    public final ResultCallback deniedCallback;
    public final String rationale;

    /**
     * requestCode is ignored; invoke rebuilds the code from the permission set.
     */
    public RequestPermissionsAction(String[] requiredPermissions, String[] allPermissions, GrantedCallback grantedCallback, ResultCallback deniedCallback, int requestCode, String rationale) {
        this.requiredPermissions = requiredPermissions;
        this.allPermissions = allPermissions;
        this.grantedCallback = grantedCallback;
        this.deniedCallback = deniedCallback;
        this.rationale = rationale;
    }

    @Override
    public final Object invoke(Object arg) {
        // Expects the PermissionRequestFragment that RequestPermissionsTask has just added.
        PermissionRequestFragment fragment = (PermissionRequestFragment) arg;
        Intrinsics.checkNotNullParameter(fragment, "it");
        PermissionRequestParams params = new PermissionRequestParams(requiredPermissions, allPermissions, grantedCallback, deniedCallback);
        FragmentActivity activity = fragment.getActivity();
        // With no activity attached, the call does nothing and still returns the unit value.
        if (activity != null) {
            PermissionController controller = PermissionController.instance;
            // Success is judged on allPermissions, not requiredPermissions; when all are held, the
            // granted callback receives the full list.
            if (PermissionController.hasPermissions(activity, allPermissions)) {
                grantedCallback.invoke(ArrayUtils.toList(allPermissions));
            } else {
                HashSet hashSet = new HashSet();
                CollectionUtils.addAll(hashSet, allPermissions);
                // Small key derived from the permission set; the request code appends "13" to it.
                int permissionCode = Math.abs(hashSet.hashCode()) % 255 / 100;
                fragment.pendingRequests.put(permissionCode, params);
                // Continuing the example, key 2 becomes "213" and code 213, while key 0 becomes
                // "013", which parses to 13.
                int requestCode = Integer.parseInt(String.valueOf(permissionCode) + "13");
                String str = rationale;
                // An empty rationale skips the dialog and asks the system directly, but only on
                // API level 23 or later; on older levels nothing is requested and the stored
                // params stay pending.
                if (str.length() == 0) {
                    if (SdkVersion.isAtLeast(23)) {
                        fragment.requestPermissions(allPermissions, requestCode);
                    }
                } else {
                    Context requireContext = fragment.requireContext();
                    String[] copyOf = Arrays.copyOf(allPermissions, allPermissions.length);
                    if (PermissionController.hasPermissions(activity, copyOf)) {
                        // When everything is already held, every result is reported as 0
                        // (PackageManager.PERMISSION_GRANTED) without asking the system, and then
                        // the permissions are released.
                        int[] grantResults = new int[allPermissions.length];
                        int length = allPermissions.length;
                        for (int i = 0; i < length; i++) {
                            grantResults[i] = 0;
                        }
                        RationaleChecker.onPermissionsResult(requestCode, allPermissions, grantResults, fragment);
                        PermissionController.release(allPermissions);
                    } else {
                        Resources res = fragment.getResources();
                        Intrinsics.checkNotNullExpressionValue(res, "getResources(...)");
                        FragmentManager supportFragmentManager = fragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getChildFragmentManager(...)");
                        String positive = res.getString(R.string.vk_permissions_ok);
                        Intrinsics.checkNotNullExpressionValue(positive, "getString(...)");
                        String negative = res.getString(R.string.vk_permissions_cancel);
                        Intrinsics.checkNotNullExpressionValue(negative, "getString(...)");
                        // The tag lookup stops a second rationale dialog from stacking on top of
                        // one already held by this fragment's child manager.
                        Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag("com.vk.permission.GdprRationaleDialogFragmentCompat");
                        if (!(findFragmentByTag instanceof RationaleDialogFragment)) {
                            RationaleDialogFragment rationaleDialogFragment = new RationaleDialogFragment();
                            // The dialog receives its text, both button labels, the request code
                            // and the permissions as arguments, so they survive re-creation of the
                            // fragment.
                            Bundle bundle = new Bundle();
                            bundle.putString("arg_rationale_text", str);
                            bundle.putString("arg_positive_button_text", positive);
                            bundle.putString("arg_negative_button_text", negative);
                            bundle.putInt("arg_request_code", requestCode);
                            bundle.putStringArray("arg_permissions", allPermissions);
                            rationaleDialogFragment.setArguments(bundle);
                            // If state is already saved, the dialog is simply not shown, which
                            // avoids the exception show would raise after onSaveInstanceState; the
                            // request stays in pendingRequests.
                            if (!supportFragmentManager.isStateSaved()) {
                                rationaleDialogFragment.show(supportFragmentManager, "com.vk.permission.GdprRationaleDialogFragmentCompat");
                            }
                        }
                    }
                }
            }
        }
        return UnitValue.instance;
    }
}
