/*
 * Optional2 that is always present and holds a PublicKeyCredentialParameters. Equality, hashing
 * and text all read that value, so it must not be null.
 */
package app.core2;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;

import text.ConcatHelper;

public final class PresentOptional extends Optional2 {
    public final PublicKeyCredentialParameters parameters;

    public PresentOptional(PublicKeyCredentialParameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public final Object get() {
        return parameters;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PresentOptional) {
            PresentOptional variate = (PresentOptional) obj;
            return parameters.equals(variate.parameters);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds a fixed constant to the value's hash, so equal parameters give equal hashes.
        return parameters.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        return ConcatHelper.concat("Optional.of(", parameters.toString(), ")");
    }
}
