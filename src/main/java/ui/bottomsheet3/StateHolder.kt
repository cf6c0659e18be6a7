package ui.bottomsheet3

/** The Builder's holder of the sheet's state; the Builder makes one per sheet and reads nothing of it. */
class StateHolder
