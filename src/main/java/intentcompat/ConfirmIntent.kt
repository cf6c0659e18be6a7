package intentcompat

import android.content.Intent
import androidx.core.content.IntentCompat

/** The confirmation intent that a pending-user-action install broadcast carries in EXTRA_INTENT. */
fun Intent.getConfirmIntent(): Intent? =
    IntentCompat.getParcelableExtra(this, Intent.EXTRA_INTENT, Intent::class.java)
