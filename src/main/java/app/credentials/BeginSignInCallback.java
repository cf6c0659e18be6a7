/*
 * Turns a begin-sign-in failure into an error result sent back through the hidden activity's
 * result receiver.
 */
package app.credentials;

import android.os.ResultReceiver;

import androidx.credentials.playservices.HiddenActivity;

import errorcodes.RetryableErrorCodes;
import fido.FidoException;
import tasks.FailureListener;

public final class BeginSignInCallback implements FailureListener {
    public final HiddenActivity activity;

    public BeginSignInCallback(HiddenActivity hiddenActivity) {
        this.activity = hiddenActivity;
    }

    @Override // tasks.FailureListener
    public final void onFailure(Exception exc) {
        String str;
        int i = HiddenActivity.c;
        String message = exc.getMessage();
        // Only a FidoException whose error code is in the retryable set counts as interrupted;
        // every other exception, FidoException or not, is reported as no credentials.
        if (!(exc instanceof FidoException) || !RetryableErrorCodes.CODES.contains(Integer.valueOf(((FidoException) exc).error.code))) {
            str = "GET_NO_CREDENTIALS";
        } else {
            str = "GET_INTERRUPTED";
        }
        HiddenActivity hiddenActivity = this.activity;
        ResultReceiver resultReceiver = hiddenActivity.a;
        // A null exception message is appended as the text null.
        hiddenActivity.a(resultReceiver, str, "During begin sign in, failure response from one tap: " + message);
    }
}
