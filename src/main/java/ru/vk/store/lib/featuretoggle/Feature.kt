/*
 * Feature-toggle hierarchy: remote features carry a COLD or HOT state, local features do not, and
 * every feature has a name and FeatureOptions.
 */
package ru.vk.store.lib.featuretoggle

import flags.FeatureOptions

public sealed class Feature(
    public val name: String,
    public val options: FeatureOptions
) {

    public sealed class Remote(name: String, options: FeatureOptions, public val state: State) : Feature(name, options) {
        public enum class State {
            COLD, HOT
        }

        public class RemoteFeatureImpl(name: String, options: FeatureOptions, state: State) : Remote(name, options, state)

        /**
         * Remote feature whose options are fixed defaults with statistic tracking disabled.
         */
        public class RemoteFeatureDefault(state: State, name: String) : Remote(
            name,
            options = FeatureOptions.Default(trackStatistic = false),
            state = state
        )
    }

    public sealed class LocalFeature(name: String, options: FeatureOptions) : Feature(name, options) {

        public class LocalFeatureImpl(name: String, options: FeatureOptions) : LocalFeature(name, options)
    }

    /**
     * Runs on construction of every subclass instance, storing it in FeatureRegistry under its
     * name.
     */
    init {
        FeatureRegistry.features[name] = this
    }
}
