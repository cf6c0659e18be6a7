package app.util

/**
 * Handed to PresetDensityRepository, NetworkModule and MainComponent; none of them reads a member.
 */
class AppRouterDependencies
