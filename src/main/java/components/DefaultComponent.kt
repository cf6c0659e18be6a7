package components

/**
 * The component that util.HandlerFactory builds for every kind other than 0. Its callers use no
 * member of it.
 */
class DefaultComponent
