/*
 * Value class whose equality, hash and text form are all fixed, so every instance behaves the same
 * whichever constructor built it.
 */
package app.permissions2;

import kotlin.collections.EmptySet;

public final class AppPermissions {

    public AppPermissions() {
    }

    /**
     * The int argument is ignored.
     */
    public AppPermissions(int i) {
    }

    // Every field holds the same fixed value, so all instances are equal.
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AppPermissions) && EmptySet.INSTANCE.equals(EmptySet.INSTANCE) && EmptySet.INSTANCE.equals(EmptySet.INSTANCE);
    }

    @Override
    public final int hashCode() {
        // Constant 32 * 961 = 30752 for every instance, matching equals.
        return (1 + 31) * 961;
    }

    @Override
    public final String toString() {
        return "AppPermissions(vkConnectPermissions=" + EmptySet.INSTANCE + ", grantedPermissions=" + EmptySet.INSTANCE + ", termsLink=" + ((Object) null) + ", privacyPolicyLink=" + ((Object) null) + ')';
    }
}
