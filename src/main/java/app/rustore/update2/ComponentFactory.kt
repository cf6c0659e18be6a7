/*
 * Builds one object on demand from an untyped target, choosing by switchingField: 0 gives the
 * update initializer from UpdateDependencies, 1 gives a ProfileContext from Analytics, and 2 gives
 * a keyed HMAC-SHA256 Mac from RequestSigner. Any other value switches a Flagged off. Each branch
 * casts target to its own type, so a mismatched pair fails with ClassCastException only when
 * invoke runs.
 */
package app.rustore.update2

import flags.Flagged
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import app.bridge.ProfileContext
import app.rustore.update.RuStoreUpdateRepositoryImpl
import ru.vk.store.feature.rustore.update.impl.domain.ProcessUpdateRequestInteractor
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateStateInteractor
import ru.vk.store.feature.rustore.update.impl.domain.UpdateInstallChecker
import quaralio.RequestSigner
import app.signup2.Analytics
import rustore.update.process.RustoreUpdateInitializer

/** Lazy initializer; [switchingField] selects what is built from [target]. */
class ComponentFactory(
    val switchingField: Int,
    val target: Any,
) : () -> Any {

    override fun invoke(): Any {
        return when (switchingField) {
            0 -> {
                val updateDependencies = target as UpdateDependencies
                // Takes getRepository() plus four lazy values, the same inputs as
                // UpdateDependencies.componentFactoryLazy, and reading each value builds its chain
                // if it is not yet built.
                RustoreUpdateInitializer(
                    updateDependencies.getRepository(),
                    updateDependencies.processRequestLazy.value as ProcessUpdateRequestInteractor,
                    updateDependencies.applyPatchLazy.value as UpdateInstallChecker,
                    updateDependencies.taskRepositoryLazy.value as RuStoreUpdateRepositoryImpl,
                    updateDependencies.updateStateInteractorLazy.value as RuStoreUpdateStateInteractor,
                )
            }
            1 -> {
                val analytics = target as Analytics
                ProfileContext(analytics)
            }
            2 -> {
                val requestSigner = target as RequestSigner
                val mac = Mac.getInstance("HmacSHA256")
                // The key bytes come from decodeKey over the provider's secret, and the Mac must
                // be initialised with them before it is returned.
                val keyBytes = requestSigner.decodeKey(requestSigner.secretProvider.secret())
                mac.init(SecretKeySpec(keyBytes, "HmacSHA256"))
                mac
            }
            else -> {
                (target as Flagged).active = false
                // Unit keeps this branch a value, so invoke yields Any in every case.
                Unit
            }
        }
    }
}
