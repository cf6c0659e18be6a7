package installedapp.update.domain

import app.install.paths.InstalledAppsSource
import app.update3.Converter
import app.update3.Gateway
import app.update3.UpdateCompatibility
import java.io.Serializable

/**
 * Returns the apps whose recorded update error still applies to the installed and target versions.
 */
class GetAppsWithUpdateErrorsUseCaseImpl(
    private val updateErrorsRepository: Gateway,
    private val appsRepository: InstalledAppsSource,
) : Converter {

    override suspend fun convert(validAlneTix: LinkedHashMap<String, Long>): Serializable {
        val appsState = appsRepository.getInstalledApps()
        val updateErorrs = updateErrorsRepository.loadState()
        return validAlneTix.filter {
            val appId = it.key
            val currentApp = appsState[appId]
            // Apps with no recorded update error are never returned.
            val error = updateErorrs[appId] ?: return@filter false
            // Unknown errors always apply and Incompatible errors never do. A SignatureMismatch
            // applies only while an app is installed and both its installed and target version
            // codes still equal the recorded ones.
            when (error) {
                is UpdateCompatibility.Unknown -> true
                is UpdateCompatibility.SignatureMismatch -> {
                    /**
                     * No installed app to compare with
                     */
                    if (currentApp == null) {
                        return@filter false
                    }

                    /**
                     * Installed app has changed since the error
                     */
                    if (error.installedVersionCode != currentApp.versionCode) {
                        return@filter false
                    }

                    /**
                     * Target app has changed since the error
                     */
                    if (error.targetVersionCode != it.value) {
                        return@filter false
                    } else {
                        true
                    }
                }

                is UpdateCompatibility.Incompatible -> false
            }
        }.map { it.key } as Serializable
    }
}
