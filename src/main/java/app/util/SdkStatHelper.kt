/*
 * Groups unrelated helpers: the two e9.HardwareBitmapPolicy checks, type-projection rewriting over
 * Kotlin reflection internals, a registration field builder and lifecycle owner registration. The
 * open-file check keeps its counter, timestamp and cached answer in e9.l and changes them only
 * under the lock on e9.l.a, so callers never see a half-done refresh.
 */
package app.util

import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem
import listener.LifecycleOwnerRegistry
import stat.RegistrationFieldFactory
import util.VkLogger
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.Variance

object SdkStatHelper : e9.HardwareBitmapPolicy {

    /**
     * Sides of 101 and 500 pass; sides of 100 and 500 fail because the comparison is strict.
     */
    override fun a(size: a9.ImageTargetSize): Boolean {
        // True only when both sides exceed 100; a side that is not a9.ImageDimension.a_3 counts as
        // Int.MAX_VALUE and passes.
        return ((size.a as? a9.ImageDimension.a_3)?.a ?: Int.MAX_VALUE) > 100 &&
            ((size.b as? a9.ImageDimension.a_3)?.a ?: Int.MAX_VALUE) > 100
    }

    override fun b(): Boolean {
        synchronized(e9.l.a) {
            // Re-count the open files at most every 30 calls or every 30 seconds
            if (e9.l.c++ >= 30 || SystemClock.uptimeMillis() > e9.l.d + 30000) {
                e9.l.c = 0
                e9.l.d = SystemClock.uptimeMillis()
                // A null listing counts as zero entries, so the cached answer becomes true.
                val files = e9.l.b.list() ?: emptyArray<String>()
                e9.l.e = files.size < 800
            }
            return e9.l.e
        }
    }

    @JvmStatic
    fun flattenTypeProjection(source: TypeSubstitution): TypeSubstitution = when (source) {
        is IndexedParametersSubstitution -> {
            // zip pairs arguments with parameters by position and stops at the shorter list.
            val returnTypeProjections = source.arguments.zip(source.parameters)
            val callTypeProjection = returnTypeProjections.map {
                projectType(it.first, it.second)
            }.toTypedArray()
            IndexedParametersSubstitution(source.parameters, callTypeProjection, true)
        }

        else -> CapturedTypeConstructorKt.wrapWithCapturingSubstitution(source, true)
    }

    @JvmStatic
    fun projectType(projection: TypeProjection, parameter: TypeParameterDescriptor?): TypeProjection {
        return when {
            // A missing parameter or an invariant projection needs no rewriting and is returned as
            // is.
            parameter == null || projection.projectionKind == Variance.INVARIANT -> projection

            // When the variance matches, the type is kept, and a star projection is wrapped lazily
            // with no locking; any other kind gets a captured type.
            parameter.variance == projection.projectionKind -> if (projection.isStarProjection) {
                TypeProjectionImpl(LazyWrappedType(LockBasedStorageManager.NO_LOCKS) { projection.type })
            } else TypeProjectionImpl(projection.type)

            else -> TypeProjectionImpl(CapturedTypeConstructorKt.createCapturedType(projection))
        }
    }

    /**
     * Builds the item from the field name and name, with empty strings as the two middle
     * arguments.
     */
    @JvmStatic
    fun createRegistrationField(
        factory: RegistrationFieldFactory,
        registrationFieldName: RegistrationFieldItem.Name,
        name: String
    ): RegistrationFieldItem = RegistrationFieldItem(registrationFieldName, "", "", name)

    @JvmStatic
    fun registerLifecycleOwner(lifecycleOwner: LifecycleOwner, tag: String, value: String?) {
        val ownerKey = LifecycleOwnerRegistry.OwnerKey(lifecycleOwner)
        val key = "$tag@${lifecycleOwner.hashCode()}"
        val owners = LifecycleOwnerRegistry.owners
        // A repeat registration of the same owner only logs, so no second observer is attached.
        if (owners.contains(ownerKey)) {
            VkLogger.logWarning("VkSdkUiListenerImpl: addLifecycleOwner was call but lifecycleOwner ($key) was already add in listener")
            return
        }
        // The observer is attached before the key enters the shared set; key feeds only the log
        // lines, and a null value logs as nothing.
        lifecycleOwner.lifecycle.addObserver(LifecycleOwnerRegistry.OwnerObserver())
        owners.add(ownerKey)
        VkLogger.logWarning("VkSdkUiListenerImpl: addLifecycleOwner call and lifecycleOwner ($key) add to listener ${value ?: ""}")
    }
}
