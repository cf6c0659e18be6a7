/*
 * Evaluates a two-segment curve with added offsets from CurveParams, or, as a success listener,
 * forwards a task result to a DeviceInfoSource target.
 */
package app.credentials;

import androidx.credentials.playservices.HiddenActivity;

import curves.CurveFunction;
import curves.CurveParams;
import tasks.SuccessListener;

public final class CurveEvaluatorWithOffset implements SuccessListener, CurveFunction {
    public final Object target;

    public CurveEvaluatorWithOffset(Object obj) {
        this.target = obj;
    }

    @Override // curves.CurveFunction
    public double evaluate(double f) {
        CurveParams input = (CurveParams) this.target;
        double d = input.scale;
        double d2 = input.offset;
        double d3 = input.linearScale;
        double d4 = input.threshold;
        double d5 = input.powerOffset;
        double d6 = input.linearOffset;
        double d7 = input.exponent;
        // At or above threshold the power term gains powerOffset, below it the line gains
        // linearOffset; with scale 1, offset 0, exponent 2, powerOffset 1, threshold 1,
        // linearScale 1 and linearOffset 0.2, an input of 1.5 gives 3.25 and 0.5 gives 0.7.
        if (f >= d4) {
            return Math.pow((d * f) + d2, d7) + d5;
        }
        return (f * d3) + d6;
    }

    @Override // tasks.SuccessListener
    public void onSuccess(Object obj) {
        DeviceInfoSource source = (DeviceInfoSource) this.target;
        int i = HiddenActivity.c;
        source.handle(obj);
    }
}
