package viewmodel

import androidx.lifecycle.u0_2
import androidx.lifecycle.x0_2
import com.google.android.gms.internal.play_billing.a6_2
import e6.c_2
import kotlin.reflect.KClass

internal object DefaultViewModelFactory : x0_2.c_2 {

    override fun <T : u0_2> b(
        modelClass: KClass<T>, extras: c_2
    ): T {
        // Extras are ignored; the model is created from its class alone.
        @Suppress("UNCHECKED_CAST")
        return aw.d_2.f(a6_2.d(modelClass))
    }
}
