/*
 * Wraps a Fragment as a PermissionTarget; the constructor rejects a null fragment through the
 * Kotlin null check.
 */
package app.permissions;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentTarget implements PermissionTarget {
    public final Fragment fragment;

    public FragmentTarget(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
