package app.init

/**
 * The bravetor component's ([AppComponents]) service, built once its tun-detected state provider
 * ([UnstableFlagChecker]) has resolved; the tree keeps none of its code and no file reads it.
 */
class TunDetectionService
