package app.scope

import app.ui.factory.FeatureApi

/**
 * Adds no members of its own beyond FeatureApi.
 */
interface AppScope : FeatureApi
