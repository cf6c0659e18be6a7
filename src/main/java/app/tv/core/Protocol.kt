/*
 * Declares Protocol as an AppComponent subtype that adds no members.
 */
package app.tv.core

import app.ui.factory.AppComponent

interface Protocol : AppComponent
