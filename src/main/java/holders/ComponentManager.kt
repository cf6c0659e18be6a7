package holders

/**
 * An Android component (the application, an activity) that holds the DI component built for it.
 */
interface ComponentManager {
    fun getComponent(): Any
}
