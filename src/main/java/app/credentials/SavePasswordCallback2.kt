/*
 * Launches the intent sender taken from result.a of a save-password result, from the hidden
 * activity, under the given request code. The outcome arrives in the activity's onActivityResult.
 * A SendIntentException is passed to activity.a with CREATE_UNKNOWN and the exception message.
 */
package app.credentials

import android.content.IntentSender
import androidx.credentials.playservices.HiddenActivity
import com.google.android.gms.auth.api.identity.SavePasswordResult

internal class SavePasswordCallback2(
    private val activity: HiddenActivity,
    private val requestCode: Int,
) : (SavePasswordResult) -> Unit {
    override fun invoke(result: SavePasswordResult) {
        try {
            // b is set before the launch, so a failed send still leaves it true.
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
            activity.a(
                activity.a!!,
                "CREATE_UNKNOWN",
                "During save password, found UI intent sender failure: " + e.message
            )
        }
    }
}
