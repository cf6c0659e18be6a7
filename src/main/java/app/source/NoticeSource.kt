/*
 * Marker interface: it is an AppComponent and declares no members of its own.
 */
package app.source

import app.ui.factory.AppComponent

interface NoticeSource : AppComponent
