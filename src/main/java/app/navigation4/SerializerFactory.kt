package app.navigation4

/**
 * Handed to the navigation controller when the graph is created; the controller keeps no state
 * from it.
 */
class SerializerFactory
