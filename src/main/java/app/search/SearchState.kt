package app.search

/** The search screen's layout: how many [columns] the results grid has. */
class SearchState(val columns: Int)
