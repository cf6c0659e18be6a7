package app.util

import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem
import listener.LifecycleOwnerRegistry
import stat.RegistrationFieldFactory
import util.VkLogger

object SdkStatHelper : e9.m_2 {

    override fun a(size: a9.g_2): Boolean {
        // True only when both sides exceed 100; a side that is not a9.a_2.a_3 counts as
        // Int.MAX_VALUE and passes.
        return ((size.a as? a9.a_2.a_3)?.a ?: Int.MAX_VALUE) > 100 &&
            ((size.b as? a9.a_2.a_3)?.a ?: Int.MAX_VALUE) > 100
    }

    override fun b(): Boolean {
        // Holding e9.l.a keeps the counter, timestamp and cached result consistent between
        // threads.
        synchronized(e9.l.a) {
            // Re-count the open files at most every 30 calls or every 30 seconds
            if (e9.l.c++ >= 30 || SystemClock.uptimeMillis() > e9.l.d + 30000) {
                e9.l.c = 0
                e9.l.d = SystemClock.uptimeMillis()
                // A null listing counts as empty, so the result becomes true.
                val files = e9.l.b.list() ?: emptyArray<String>()
                // The cached answer is true while the directory holds fewer than 800 entries.
                e9.l.e = files.size < 800
            }
            return e9.l.e
        }
    }

    @JvmStatic
    fun flattenTypeProjection(source: dx.r1_2): dx.r1_2 = when (source) {
        is dx.c0_2 -> {
            // zip stops at the shorter list, so extra projections or parameters are dropped.
            val returnTypeProjections = source.c.zip(source.b)
            val callTypeProjection = returnTypeProjections.map {
                projectType(it.first, it.second)
            }.toTypedArray()
            dx.c0_2(source.b, callTypeProjection, true)
        }

        else -> qw.e_2(source)
    }

    @JvmStatic
    fun projectType(projection: dx.o1_2, parameter: nv.e1_2?): dx.o1_2 {
        return when {
            // No parameter or an invariant projection is returned as is.
            parameter == null || projection.a() == dx.b2_2.INVARIANT -> projection

            parameter.P() == projection.a() -> if (projection.c()) {
                dx.q1_2(dx.n0_2(cx.d_2.e, qw.d_2(projection)))
            } else dx.q1_2(projection.getType())

            else -> dx.q1_2(qw.a_2(projection, qw.c_2(projection), false, dx.e1_2.c))
        }
    }

    @JvmStatic
    fun createRegistrationField(
        factory: RegistrationFieldFactory,
        registrationFieldName: RegistrationFieldItem.Name,
        name: String
    ): RegistrationFieldItem = RegistrationFieldItem(registrationFieldName, "", "", name)

    @JvmStatic
    fun registerLifecycleOwner(lifecycleOwner: LifecycleOwner, tag: String, value: String?) {
        val ownerKey = LifecycleOwnerRegistry.OwnerKey(lifecycleOwner)
        // The hash code only makes the key distinct in log lines.
        val key = "$tag@${lifecycleOwner.hashCode()}"
        val owners = LifecycleOwnerRegistry.owners
        // A repeated owner only logs a warning, so one owner never gets a second observer.
        if (owners.contains(ownerKey)) {
            VkLogger.logWarning("VkSdkUiListenerImpl: addLifecycleOwner was call but lifecycleOwner ($key) was already add in listener")
            return
        }
        lifecycleOwner.lifecycle.a(LifecycleOwnerRegistry.OwnerObserver())
        owners.add(ownerKey)
        VkLogger.logWarning("VkSdkUiListenerImpl: addLifecycleOwner call and lifecycleOwner ($key) add to listener ${value ?: ""}")
    }
}
