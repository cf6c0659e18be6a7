package app.permissions2;

import app.serialization.w_2;

public final class AppPermissions {

    public AppPermissions() {
    }

    public AppPermissions(int i) {
    }

    // Every field holds the same fixed value, so all instances are equal.
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AppPermissions) && w_2.a.equals(w_2.a) && w_2.a.equals(w_2.a);
    }

    @Override
    public final int hashCode() {
        // All instances are equal, so the hash must be one constant: (1 + 31) * 961 = 30752.
        return (1 + 31) * 961;
    }

    @Override
    public final String toString() {
        // Prints the same text for every instance, with both links always null.
        return "AppPermissions(vkConnectPermissions=" + w_2.a + ", grantedPermissions=" + w_2.a + ", termsLink=" + ((Object) null) + ", privacyPolicyLink=" + ((Object) null) + ')';
    }
}
