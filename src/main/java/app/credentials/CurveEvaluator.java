/*
 * Adapts a shared target to two roles: evaluate casts it to CurveParams and returns
 * TransferCurves.transfer of the input, while onSuccess casts it to IdentityAdapter and hands it
 * the task result. A target of the other type makes the cast throw ClassCastException.
 */
package app.credentials;

import androidx.credentials.playservices.HiddenActivity;

import curves.CurveFunction;
import curves.CurveParams;
import curves.TransferCurves;
import tasks.SuccessListener;

public final class CurveEvaluator implements SuccessListener, CurveFunction {
    public final Object target;

    public CurveEvaluator(Object obj) {
        this.target = obj;
    }

    @Override // curves.CurveFunction
    public double evaluate(double f) {
        CurveParams input = (CurveParams) this.target;
        float[] fArr = TransferCurves.DEFAULT_VALUES;
        return TransferCurves.transfer(input, f);
    }

    @Override // tasks.SuccessListener
    public void onSuccess(Object obj) {
        IdentityAdapter identityAdapter = (IdentityAdapter) this.target;
        int i = HiddenActivity.c;
        identityAdapter.handle(obj);
    }
}
