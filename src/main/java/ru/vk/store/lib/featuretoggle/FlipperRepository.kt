/*
 * Resolves feature toggle values: local features come from the defaults table with in-memory
 * overrides on top, while remote features wait for the remote config to report initialization. A
 * shared initialization state starts IN_PROGRESS and leaves it once, either to OK via
 * onInitialized or to ERROR when a remote lookup times out. Remote values are then resolved from
 * the current toggle store, with the flag passed to resolve depending on that outcome.
 * omicronConfig must be assigned before any remote lookup.
 */
package ru.vk.store.lib.featuretoggle

import flags.ToggleValue

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.withTimeoutOrNull

import logging.Logger

import omicron.OmicronConfig

import toggles.Toggleable
import toggles.booleanValue

import kotlin.time.Duration.Companion.milliseconds

internal object FlipperRepository : Toggleable {

    lateinit var omicronConfig: OmicronConfig

    /**
     * Read fresh on every lookup, so a replaced store takes effect for the next call without any
     * extra step.
     */
    private val toggleState = MutableStateFlow(ToggleStore(null))

    @JvmStatic
    fun isEnabled(feature: Feature.LocalFeature): Boolean =
        resolveValue(feature).booleanValue() == true

    @JvmStatic
    fun resolveValue(feature: Feature.LocalFeature): ToggleValue {
        val toggleStore = toggleState.value

        // An unknown key, or an entry that is not a local feature, gives None; an override takes
        // precedence over the fallback.
        return (FeatureDefaults.values[feature.key] as? Feature.LocalFeature)
            ?.let { toggleStore.overrides[it.key] ?: it.fallback }
            ?: ToggleValue.None
    }

    enum class OmicronInitializationResult {
        IN_PROGRESS,
        OK,
        ERROR
    }

    /**
     * Leaves IN_PROGRESS at most once: whichever of onInitialized or a timed-out lookup comes
     * first wins, and OK and ERROR are never changed afterwards.
     */
    private val omicronState = MutableStateFlow(OmicronInitializationResult.IN_PROGRESS)

    override fun onInitialized() {
        omicronState.updateAndGet {
            // An earlier init timeout has already switched the state to ERROR
            if (it == OmicronInitializationResult.IN_PROGRESS) {
                OmicronInitializationResult.OK
            } else {
                it
            }
        }
    }

    suspend fun get(feature: Feature.Remote): Boolean =
        fetchRemoteValue(feature).booleanValue() == true

    /**
     * Throws when the resolved value is not Text, because the safe cast gives null and
     * checkNotNull rejects it.
     */
    suspend fun getRemoteValue(feature: Feature.Remote): String =
        checkNotNull((fetchRemoteValue(feature) as? ToggleValue.Text)?.value)

    suspend fun fetchRemoteValue(feature: Feature.Remote): ToggleValue {
        // Fails fast when the omicron config has not been set yet
        omicronConfig
        // With TIMEOUT at 2500, this is 2500 * 1.5 = 3750 ms.
        val initTimeout = (TIMEOUT * 1.5).toLong().milliseconds
        // A state flow replays its current value, so a lookup after initialization returns at once
        // instead of waiting.
        val state: OmicronInitializationResult = withTimeoutOrNull(initTimeout) {
            omicronState
                .map {
                    when (it) {
                        OmicronInitializationResult.IN_PROGRESS -> null
                        OmicronInitializationResult.OK, OmicronInitializationResult.ERROR -> it
                    }
                }
                .filterNotNull()
                .first()
        } ?: run {
            // Concurrent timed-out callers may all reach this point, but the atomic update lets
            // only one of them log and set ERROR, and an OK that arrived just before is kept.
            omicronState.updateAndGet {
                if (it == OmicronInitializationResult.IN_PROGRESS) {
                    Logger.d("Init timeout getting omicron value for ${feature.key}. Proceed with default remote values")
                    OmicronInitializationResult.ERROR
                } else {
                    it
                }
            }
        }

        return when (state) {
            // The wait filters out IN_PROGRESS, and the timeout branch replaces it, so this branch
            // is not reached.
            OmicronInitializationResult.IN_PROGRESS -> error("Unexpected Omicron state")
            OmicronInitializationResult.OK ->
                toggleState.value.resolve(feature, false)

            OmicronInitializationResult.ERROR ->
                toggleState.value.resolve(feature, true)
        }
    }

    private val TIMEOUT: Long = 2500L

}
