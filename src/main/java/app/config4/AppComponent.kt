/*
 * Re-exposes the factory package's AppComponent under this package without adding members.
 */
package app.config4

interface AppComponent : app.ui.factory.AppComponent
