package app.ui.lifecycle

/** Marks a screen whose view state the sign-in SDK follows. */
interface ViewStateAware
