/*
 * Acts as a curve function or a failure listener; the target is cast to CurveParams or
 * HiddenActivity depending on which method runs, so it must match the caller's use.
 */
package app.credentials;

import android.os.ResultReceiver;

import androidx.credentials.playservices.HiddenActivity;

import curves.CurveFunction;
import curves.CurveParams;
import errorcodes.RetryableErrorCodes;
import fido.FidoException;
import tasks.FailureListener;

public final class CreateKeyCallback implements FailureListener, CurveFunction {
    public final Object target;

    public CreateKeyCallback(Object obj) {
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
        // Power segment at or above threshold, plain linear segment below it; with scale 1, offset
        // 0, exponent 2, threshold 0.5 and linearScale 0.2, an input of 1 gives 1 and 0.1 gives
        // 0.02.
        return f >= d4 ? Math.pow((d * f) + d2, d5) : d3 * f;
    }

    @Override // tasks.FailureListener
    public void onFailure(Exception exc) {
        String str;
        HiddenActivity hiddenActivity = (HiddenActivity) this.target;
        int i = HiddenActivity.c;
        String message = exc.getMessage();
        // Retryable FidoException codes map to CREATE_INTERRUPTED, all other failures to
        // CREATE_UNKNOWN.
        if (!(exc instanceof FidoException) || !RetryableErrorCodes.CODES.contains(Integer.valueOf(((FidoException) exc).error.code))) {
            str = "CREATE_UNKNOWN";
        } else {
            str = "CREATE_INTERRUPTED";
        }
        ResultReceiver resultReceiver = hiddenActivity.a;
        hiddenActivity.a(resultReceiver, str, "During create public key credential, fido registration failure: " + message);
    }
}
