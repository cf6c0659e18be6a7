/*
 * Launches a sign-in PendingIntent's sender from the hidden activity, with the given request code,
 * so the activity's onActivityResult receives the outcome. If sending throws SendIntentException,
 * activity.a is called with the code GET_UNKNOWN and a message holding the exception text.
 */
package app.credentials

import android.app.PendingIntent
import android.content.IntentSender
import androidx.credentials.playservices.HiddenActivity

internal class GetSignInIntentCallback(
    private val activity: HiddenActivity,
    private val requestCode: Int,
) : (PendingIntent) -> Unit {
    override fun invoke(fido: PendingIntent) {
        try {
            // Set before launching, so it stays true even when the launch fails.
            activity.b = true

            activity.startIntentSenderForResult(
                /* intent = */ fido.intentSender,
                /* requestCode = */ requestCode,
                /* fillInIntent = */ null,
                /* flagsMask = */ 0,
                /* flagsValues = */ 0,
                /* extraFlags = */ 0,
                /* options = */ null,
            )
        } catch (e: IntentSender.SendIntentException) {
            activity.a(
                activity.a!!,
                "GET_UNKNOWN",
                "During get sign-in intent, one tap ui intent sender failure: " + e.message
            )
        }
    }
}
