/*
 * DisposableEffect body that registers a fragment-result listener under
 * REQUEST_PERMISSION_NOTIFICATION_KEY on the host fragment's manager. Each result goes to
 * PermissionResultDispatcher together with the host and a kind-0 PermissionCallbackAction, which
 * then reaches the permission host with the holder. The body returns a NotificationResultCleaner
 * built for the host, whether or not anything was registered.
 */
package fragment.result;

import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManager$g;
import androidx.lifecycle.Lifecycle;

import functions.AnimatedVisibilityContent;

import host.HostFragment;
import host.ResultListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.ui.slots.LayerSource;

public final class PermissionResultListener implements Function1 {
    public final FragmentManagerHolder callback;
    public final HostFragment host;
    public final AnimatedVisibilityContent permissionHost;

    public PermissionResultListener(HostFragment hostFragment, AnimatedVisibilityContent animatedVisibilityContent, FragmentManagerHolder fragmentManagerHolder) {
        this.host = hostFragment;
        this.permissionHost = animatedVisibilityContent;
        this.callback = fragmentManagerHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((LayerSource) obj, "$this$DisposableEffect");
        PermissionCallbackAction callback = new PermissionCallbackAction(0, permissionHost, this.callback);
        HostFragment host = this.host;
        FragmentManager requireHost = host.getHostFragmentManager();
        // The lambda captures the host and the kind-0 callback, so every result under this key
        // reaches the dispatcher with both.
        ResultListener listener = (requestKey, result) -> permissions.PermissionResultDispatcher.dispatch(host, callback, requestKey, result);
        // getClass only forces a NullPointerException when the host fragment manager is null.
        requireHost.getClass();
        Lifecycle lifecycle = host.getLifecycle();
        // Nothing is registered once the lifecycle is DESTROYED. The cleaner is still returned.
        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            // The observer is tied to this key, listener and lifecycle, and is added to the
            // lifecycle below.
            FragmentManager$g observer = new FragmentManager$g(requireHost, "REQUEST_PERMISSION_NOTIFICATION_KEY", listener, lifecycle);
            FragmentManager.m_2 entry = new FragmentManager.m_2(lifecycle, listener, observer);
            // Putting the entry replaces any earlier one for the same key, and removeObserver is
            // called for the replaced entry so only the new registration stays observed.
            FragmentManager.m_2 previous = requireHost.m.put("REQUEST_PERMISSION_NOTIFICATION_KEY", entry);
            if (previous != null) {
                previous.a.removeObserver(previous.c);
            }
            if (FragmentManager.M(2)) {
                Log.v("FragmentManager", "Setting FragmentResultListener with key REQUEST_PERMISSION_NOTIFICATION_KEY lifecycleOwner " + lifecycle + " and listener " + listener);
            }
            // The observer is added only after the map holds the new entry.
            lifecycle.addObserver(observer);
        }
        return new NotificationResultCleaner(host);
    }
}
