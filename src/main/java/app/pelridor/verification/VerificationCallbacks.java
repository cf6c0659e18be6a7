/*
 * Bundles three callbacks supplied at construction: one receives a VerificationMethodTypes value,
 * and two take no argument. All three return UnitValue and are kept in public final fields that
 * stay fixed for the object's lifetime.
 */
package app.pelridor.verification;

import com.vk.auth.pelridor.api.data.VerificationMethodTypes;

import app.functions.Supplier;
import app.primitives.UnitValue;

import kotlin.jvm.functions.Function1;

public final class VerificationCallbacks implements VerificationActions {
    public final Function1<VerificationMethodTypes, UnitValue> methodTypeCallback;
    public final Supplier<UnitValue> successCallback;

    public final Supplier<UnitValue> errorCallback;

    public VerificationCallbacks(
            Function1<? super VerificationMethodTypes, UnitValue> methodTypeCallback,
            Supplier<UnitValue> successCallback,
            Supplier<UnitValue> errorCallback
    ) {
        // The parameter accepts a function over any supertype of VerificationMethodTypes. Storing
        // it under the narrower type is an unchecked cast, and callers then pass only
        // VerificationMethodTypes values, which such a function accepts.
        this.methodTypeCallback = (Function1<VerificationMethodTypes, UnitValue>) methodTypeCallback;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }
}
