/*
 * Declares an AppComponent implementation with no members of its own.
 */
package app.install4

import app.ui.factory.AppComponent

internal class EmptyComponent : AppComponent
