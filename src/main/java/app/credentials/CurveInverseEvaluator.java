/*
 * Either returns TransferCurves.inverseTransfer for a CurveParams target, or, as a success
 * listener, passes the task result to a ProcessUserReactionUseCase target; the target must be of
 * the type the called method casts to, or a ClassCastException follows.
 */
package app.credentials;

import androidx.credentials.playservices.HiddenActivity;

import curves.CurveFunction;
import curves.CurveParams;
import curves.TransferCurves;
import tasks.SuccessListener;

public final class CurveInverseEvaluator implements SuccessListener, CurveFunction {
    public final Object target;

    public CurveInverseEvaluator(Object obj) {
        this.target = obj;
    }

    @Override // curves.CurveFunction
    public double evaluate(double f) {
        CurveParams input = (CurveParams) this.target;
        float[] fArr = TransferCurves.DEFAULT_VALUES;
        return TransferCurves.inverseTransfer(input, f);
    }

    @Override // tasks.SuccessListener
    public void onSuccess(Object obj) {
        ProcessUserReactionUseCase useCase = (ProcessUserReactionUseCase) this.target;
        int i = HiddenActivity.c;
        useCase.handle(obj);
    }
}
