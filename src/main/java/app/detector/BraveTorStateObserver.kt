package app.detector

/**
 * The bravetor component's (app.init.AppComponents) observer of the tun-detected state, handed to
 * [BraveTor]; the tree keeps none of its code and no file reads it.
 */
class BraveTorStateObserver
