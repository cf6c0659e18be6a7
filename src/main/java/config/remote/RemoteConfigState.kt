/*
 * Builds a RemoteConfigState by creating each candidate config class through reflection with the
 * shared remoteConfigProvider, running its suspend members, and filing what the provider reports
 * after each call into two lists. Any class that cannot be created aborts the whole run with an
 * exception, so no partial state is returned.
 */
package config.remote

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi
import config.remote2.AnalyzeConfigProvider
import config.settings.SettingsProvider
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.full.callSuspend

data class RemoteConfigState(
    val changedConfigs: List<RemoteConfig>,
    val notParsedConfigs: List<RemoteConfig>
)

class GetRemoteConfigStateUseCase(
    private val remoteConfigCandidateClasses: Set<KClass<*>>,
    awarenessSettingsProvider: SettingsProvider,
    private val remoteConfigProvider: AnalyzeConfigProvider
) {
    suspend operator fun invoke(): RemoteConfigState {
        val changedConfigs = mutableListOf<RemoteConfig>()
        val notParsedConfigs = mutableListOf<RemoteConfig>()
        remoteConfigCandidateClasses.forEach { configClass ->
            val constructor = runCatching {
                // Looks up a public constructor whose only parameter is InstallerApi;
                // getConstructor throws when there is none, runCatching turns that into null, and
                // error raises IllegalStateException.
                configClass.java.getConstructor(InstallerApi::class.java)
            }.getOrNull()
                ?: error(
                    "Remote Config. " + configClass.simpleName +
                        " must have a public constructor with a single RemoteConfigProvider parameter"
                )
            val instance = try {
                constructor.newInstance(remoteConfigProvider) as BaseRemoteConfig
            } catch (e: InvocationTargetException) {
                // Rethrows the exception the constructor raised itself instead of the reflection
                // wrapper.
                throw e.targetException
            }
            // every suspend member of the config is invoked; the provider then holds its latest outcome
            instance::class.members.filterIsInstance<KFunction<*>>().filter { it.isSuspend }
                .forEach {
                    it.callSuspend(instance)
                    // The provider is read after every call, so each call adds at most one entry
                    // to each list, and a class with three suspend members can add up to three.
                    remoteConfigProvider.failure?.let { configChange ->
                        changedConfigs.add(configChange)
                    }
                    remoteConfigProvider.success?.let { failedParsing ->
                        notParsedConfigs.add(failedParsing)
                    }
                }
        }

        return RemoteConfigState(changedConfigs = changedConfigs, notParsedConfigs = notParsedConfigs)
    }
}
