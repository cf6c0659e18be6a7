package lifecycle

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi

object IntentExtras {
    /** The intent carried in [Intent.EXTRA_INTENT], read with the typed getter. */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun extractIntent(intent: Intent): Intent? = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
}
