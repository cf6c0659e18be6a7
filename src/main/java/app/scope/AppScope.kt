package app.scope

import app.ui.factory.AppComponent

/**
 * Adds no members of its own beyond AppComponent.
 */
interface AppScope : AppComponent
