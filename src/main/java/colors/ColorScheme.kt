package colors

/** The app's colour scheme, as HelpDependencies hands it to the help feature. */
interface ColorScheme
