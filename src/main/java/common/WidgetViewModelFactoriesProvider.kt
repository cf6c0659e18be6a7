package common

/**
 * The activity's source of widget view-model factories, handed down the composition through
 * LocalWidgetViewModelFactoriesProvider.
 */
class WidgetViewModelFactoriesProvider
