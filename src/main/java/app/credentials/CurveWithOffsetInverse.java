/*
 * Inverts the offset curve that CurveEvaluatorWithOffset computes from the same CurveParams
 * fields, or, when used as a success listener, passes a task result to a ReactionHandler target.
 */
package app.credentials;

import androidx.credentials.playservices.HiddenActivity;

import curves.CurveFunction;
import curves.CurveParams;
import tasks.SuccessListener;

public final class CurveWithOffsetInverse implements SuccessListener, CurveFunction {
    public final Object target;

    public CurveWithOffsetInverse(Object obj) {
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
        // If f minus powerOffset is negative and 1 over exponent is not a whole number, Math.pow
        // returns NaN.
        double d7 = input.exponent;
        // Removes each segment's offset before inverting, with the boundary at threshold times
        // linearScale plus linearOffset. Example: 5 gives 2, and 0.3 gives 0.1.
        return f >= d4 * d3 + d6 ? (Math.pow(f - d5, 1.0 / d7) - d2) / d : (f - d6) / d3;
    }

    @Override // tasks.SuccessListener
    public void onSuccess(Object obj) {
        // A target of another type makes this cast throw ClassCastException.
        ReactionHandler handler = (ReactionHandler) this.target;
        int i = HiddenActivity.c;
        handler.handle(obj);
    }
}
