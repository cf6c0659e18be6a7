package app.ui.factory

/**
 * A feature that an activity hands out through [ViewModelFactory.create]; the features' own
 * interfaces add their accessors.
 */
interface AppComponent
