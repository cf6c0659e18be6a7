package app.scope

import app.ui.factory.AppComponent as FeatureApi

/**
 * Adds no members of its own beyond FeatureApi.
 */
interface AppScope : FeatureApi
