package blocks

/**
 * The activity's source of the factories that compose feed blocks, handed down the composition
 * through LocalComposedBlockFactoriesProvider.
 */
class ComposedBlockFactoriesProvider
