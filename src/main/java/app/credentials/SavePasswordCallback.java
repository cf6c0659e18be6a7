/*
 * Either returns TransferCurves.transferExtended for a CurveParams target or reports a
 * save-password failure through a HiddenActivity target, so the target's type must match the
 * method the caller uses.
 */
package app.credentials;

import android.os.ResultReceiver;

import androidx.credentials.playservices.HiddenActivity;

import curves.CurveFunction;
import curves.CurveParams;
import curves.TransferCurves;
import errorcodes.RetryableErrorCodes;
import fido.FidoException;
import tasks.FailureListener;

public final class SavePasswordCallback implements FailureListener, CurveFunction {
    public final Object target;

    public SavePasswordCallback(Object obj) {
        this.target = obj;
    }

    @Override // curves.CurveFunction
    public double evaluate(double f) {
        CurveParams input = (CurveParams) this.target;
        float[] fArr = TransferCurves.DEFAULT_VALUES;
        return TransferCurves.transferExtended(input, f);
    }

    @Override // tasks.FailureListener
    public void onFailure(Exception exc) {
        String str;
        HiddenActivity hiddenActivity = (HiddenActivity) this.target;
        int i = HiddenActivity.c;
        String message = exc.getMessage();
        // Only a FidoException with a code in RetryableErrorCodes.CODES maps to
        // CREATE_INTERRUPTED; other exceptions map to CREATE_UNKNOWN.
        if (!(exc instanceof FidoException) || !RetryableErrorCodes.CODES.contains(Integer.valueOf(((FidoException) exc).error.code))) {
            str = "CREATE_UNKNOWN";
        } else {
            str = "CREATE_INTERRUPTED";
        }
        ResultReceiver resultReceiver = hiddenActivity.a;
        // The exception message follows the fixed text after a single space, and a null message
        // appears as null.
        hiddenActivity.a(resultReceiver, str, "During save password, found password failure response from one tap " + message);
    }
}
