package app.observer

/** A bottom sheet's theme observer: registered with ThemeUtils while the sheet is shown, removed when it is dismissed. */
class StateObserver
