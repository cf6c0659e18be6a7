/*
 * Declares no members; it only narrows AppComponent to a separately named type.
 */
package app.featureapi2

import app.ui.factory.AppComponent

interface ComponentApi : AppComponent
