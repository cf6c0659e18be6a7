/*
 * Marker interface: adds no members to AppComponent.
 */
package screen.scope

import app.ui.factory.AppComponent

interface ScreenScope: AppComponent
