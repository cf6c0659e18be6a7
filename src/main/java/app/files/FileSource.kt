/*
 * Marks file sources as AppComponent types and adds no members of its own.
 */
package app.files

import app.ui.factory.AppComponent

interface FileSource : AppComponent
