/*
 * Declares ApiBase as an AppComponent subtype with no members of its own.
 */
package app.base

import app.ui.factory.AppComponent

interface ApiBase : AppComponent
