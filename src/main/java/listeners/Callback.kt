package listeners

/** Marker of the objects a web bridge keeps as its current callback state. */
interface Callback
