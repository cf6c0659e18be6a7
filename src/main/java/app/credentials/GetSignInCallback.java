/*
 * Acts as either the inverse of CreateKeyCallback's offset-free curve or a failure listener for
 * the get sign-in intent, casting the shared target to CurveParams or HiddenActivity by method.
 */
package app.credentials;

import android.os.ResultReceiver;

import androidx.credentials.playservices.HiddenActivity;

import curves.CurveFunction;
import curves.CurveParams;
import errorcodes.RetryableErrorCodes;
import fido.FidoException;
import tasks.FailureListener;

public final class GetSignInCallback implements FailureListener, CurveFunction {
    public final Object target;

    public GetSignInCallback(Object obj) {
        this.target = obj;
    }

    @Override // curves.CurveFunction
    public double evaluate(double f) {
        CurveParams input = (CurveParams) this.target;
        double d = input.scale;
        double d2 = input.offset;
        double d3 = input.linearScale;
        double d4 = input.threshold;
        double d5 = input.exponent;
        // The boundary is threshold times linearScale, the linear segment's value at threshold;
        // with scale 1, offset 0, exponent 2, threshold 0.5 and linearScale 0.2, an input of 1
        // gives 1 and 0.02 gives 0.1.
        return f >= d4 * d3 ? (Math.pow(f, 1.0 / d5) - d2) / d : f / d3;
    }

    @Override // tasks.FailureListener
    public void onFailure(Exception exc) {
        String str;
        HiddenActivity hiddenActivity = (HiddenActivity) this.target;
        int i = HiddenActivity.c;
        String message = exc.getMessage();
        // Retryable FidoException codes give GET_INTERRUPTED; everything else gives
        // GET_NO_CREDENTIALS.
        if (!(exc instanceof FidoException) || !RetryableErrorCodes.CODES.contains(Integer.valueOf(((FidoException) exc).error.code))) {
            str = "GET_NO_CREDENTIALS";
        } else {
            str = "GET_INTERRUPTED";
        }
        ResultReceiver resultReceiver = hiddenActivity.a;
        hiddenActivity.a(resultReceiver, str, "During get sign-in intent, failure response from one tap: " + message);
    }
}
