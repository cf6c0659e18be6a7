package installedapp.update.domain

import app.update3.Gateway
import app.update3.Mapper
import app.update3.UpdateCompatibility
import java.io.Serializable

/**
 * Returns the apps whose update to the given version code was recorded as incompatible.
 */
class GetAppsWithIncompatibleUpdateUseCaseImpl(
    private val updateErrorsRepository: Gateway,
) : Mapper {
    override suspend fun transform(validAlneTix: LinkedHashMap<String, Long>): Serializable {
        val updateErorrs = updateErrorsRepository.loadState()
        return validAlneTix.filter {
            // An app is kept only when the recorded incompatibility targets exactly the offered
            // version code, so a newer offer drops out.
            val err = updateErorrs[it.key] as? UpdateCompatibility.Incompatible
            err?.targetVersionCode == it.value
        }.map { it.key } as Serializable
    }
}
