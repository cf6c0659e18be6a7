/*
 * Launches the PendingIntent for public key credential creation from the hidden activity under the
 * given request code, so the result returns to that activity. No fill-in intent, flags or options
 * are applied.
 */
package app.credentials

import android.app.PendingIntent
import android.content.IntentSender
import androidx.credentials.playservices.HiddenActivity

internal class PublicKeyCallback(
    private val activity: HiddenActivity,
    private val requestCode: Int
)  : (PendingIntent) -> Unit {

    override fun invoke(result: PendingIntent) {
        try {
            // Set first, so it is true whether or not the launch below succeeds.
            activity.b = true
            activity.startIntentSenderForResult(
                /* intent = */ result.intentSender,
                /* requestCode = */ requestCode,
                /* fillInIntent = */ null,
                /* flagsMask = */ 0,
                /* flagsValues = */ 0,
                /* extraFlags = */ 0,
                /* options = */ null,
            )
        } catch (e: IntentSender.SendIntentException) {
            // The failure path uses CREATE_UNKNOWN rather than a get code; activity.a must be
            // non-null here.
            activity.a(
                activity.a!!,
                "CREATE_UNKNOWN",
                "During public key credential, found IntentSender failure on" +
                        " public key creation: ${e.message}"
            )
        }
    }
}
