package app.sensor2

/**
 * The handle ContentBrightnessManager.observe gives back: releasing it stops the brightness
 * updates of that one observer.
 */
interface TargetObserverCallback {
    fun release()
}
