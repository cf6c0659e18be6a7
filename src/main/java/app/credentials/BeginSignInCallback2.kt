/*
 * Launches the intent sender carried in a begin-sign-in result from the hidden activity. The
 * launch is made for a result under the given request code, so the outcome comes back to that
 * activity's onActivityResult. The intent is sent as-is, with no fill-in intent, flags or options.
 */
package app.credentials

import android.content.IntentSender
import androidx.credentials.playservices.HiddenActivity
import com.google.android.gms.auth.api.identity.BeginSignInResult

internal class BeginSignInCallback2(
    private val activity: HiddenActivity,
    private val requestCode: Int,
) : (BeginSignInResult) -> Unit {
    override fun invoke(result: BeginSignInResult) {
        try {
            // b is set before the launch, so it is already true if the launch then throws.
            activity.b = true
            activity.startIntentSenderForResult(
                /* intent = */ result.a.intentSender,
                /* requestCode = */ requestCode,
                /* fillInIntent = */ null,
                /* flagsMask = */ 0,
                /* flagsValues = */ 0,
                /* extraFlags = */ 0,
                /* options = */ null,
            )
        } catch (e: IntentSender.SendIntentException) {

            // activity.a must be non-null at this point; the code GET_UNKNOWN and the exception
            // text are passed on.
            activity.a(
                activity.a!!,
                "GET_UNKNOWN",
                "During begin sign in, one tap ui intent sender failure: " + e.message
            )

        }
    }
}
