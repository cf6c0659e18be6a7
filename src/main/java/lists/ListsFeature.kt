package lists

import app.ui.factory.AppComponent

/**
 * The lists feature of the main screen scope (MainComponent case 24); it needs nothing.
 */
class ListsFeature : AppComponent
