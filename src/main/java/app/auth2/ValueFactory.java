/*
 * Supplies one of several values through a single Function0, choosing what to build by the kind
 * code fixed at construction.
 */
package app.auth2;

import app.device.MessageGate;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ValueFactory implements Function0 {
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Fixes kind at 0, so invoke builds a credential provider with default settings; the store
     * argument is not kept.
     */
    public ValueFactory(SecretStore secretStore) {
        this.kind = 0;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1 falls to the default and builds a new gate on every call.
        switch (this.kind) {
            case 0:
                return new CredentialProvider(new CredentialDefaults());
            case 1:
                Boolean bool = null;
                return Boolean.valueOf(Intrinsics.areEqual(bool, Boolean.TRUE));
            default:
                return new MessageGate();
        }
    }
}
