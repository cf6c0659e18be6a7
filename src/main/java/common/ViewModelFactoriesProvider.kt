package common

/**
 * The activity's source of screen view-model factories, handed down the composition through
 * LocalViewModelFactoriesProvider.
 */
class ViewModelFactoriesProvider
