/*
 * Marker interface that makes a scoped feature API an AppComponent.
 */
package app.featureapi

import app.ui.factory.AppComponent

interface ScopedFeatureApi : AppComponent
