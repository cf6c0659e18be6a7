/*
 * Adds no members to appcompat's ContextThemeWrapper and uses its no-argument constructor.
 */
package app.dialog2

import androidx.appcompat.view.ContextThemeWrapper

class DialogBase : ContextThemeWrapper()
