package miniapp.dispatch

/** An event the host dispatches to the mini app. */
interface Event
