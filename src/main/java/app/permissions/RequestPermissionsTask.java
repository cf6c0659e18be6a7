/*
 * Attaches a fresh, view-less PermissionRequestFragment to the host activity, then runs the
 * request action against it.
 */
package app.permissions;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class RequestPermissionsTask implements Runnable {
    public final FragmentActivity host;
    public final RequestPermissionsAction requestAction;

    public RequestPermissionsTask(FragmentActivity host, RequestPermissionsAction requestAction) {
        this.host = host;
        this.requestAction = requestAction;
    }

    @Override
    public final void run() {
        RequestPermissionsAction requestAction = this.requestAction;
        Bundle args = new Bundle();
        Fragment fragment = new PermissionRequestFragment();
        fragment.setArguments(args);
        FragmentManager fragmentManager = this.host.getSupportFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(fragment, "PermissionFragmentTag");
        // Committing now, with state loss allowed, attaches the fragment before invoke runs, so
        // its getActivity is already set.
        transaction.commitNowAllowingStateLoss();
        // Anything thrown by the request action is caught and discarded, so a failed request
        // leaves no trace from here.
        try {
            requestAction.invoke(fragment);
        } catch (Throwable th) {
        }
    }
}
