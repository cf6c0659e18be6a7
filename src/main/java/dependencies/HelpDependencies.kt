/*
 * Extends AppComponent with accessors for a d_2 value and the ColorScheme.
 */
package dependencies

import colors.ColorScheme
import app.ui.factory.AppComponent
import q9.d_2

interface HelpDependencies  : AppComponent {
    fun configDataId() : d_2

    fun colorScheme() : ColorScheme
}
