package e1

import app.detector.BraveTorStateObserver

/** A value built from [target] by kind; kind 2, the one the tree names, is the bravetor component's state observer. */
internal class BraveTorStateObserverFactory(private val kind: Int, private val target: Any) : () -> Any {
    override fun invoke(): Any = BraveTorStateObserver()
}
