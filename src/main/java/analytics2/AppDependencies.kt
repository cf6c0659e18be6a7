/*
 * Keeps application-wide services, each created through createLazy on first access. Only
 * statsProvider is exposed, through both the property and getStatsProvider, while the other four
 * stay private.
 */
package analytics2

import errors.ErrorReporter
import app.util.createLazy

/**
 * Holds lazily created application-wide services.
 */
class AppDependencies {

    @Suppress("Detekt.UnusedPrivateMember")
    private val clientFactory by createLazy { clientFactoryInstance(this) }

    @Suppress("Detekt.UnusedPrivateMember")
    private val featureFlags by createLazy { featureFlagsSingleton() }

    @Suppress("Detekt.UnusedPrivateMember")
    private val networkStats by createLazy { firebaseNetworkMetrics() }

    val statsProvider: ErrorReporter by createLazy { statsProviderSingleton() }
    private val pushRegistry by createLazy { pushServiceRegistry() }

    /**
     * JvmName gives the method the JVM name statsProviderOf, so it does not clash with the
     * getStatsProvider getter generated for the property.
     */
    @JvmName("statsProviderOf")
    fun getStatsProvider(): ErrorReporter {
        return statsProvider
    }
}
