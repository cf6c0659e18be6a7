package app.cache.callbacks

/** The shared-config callback of MultiAccountCacheLogic's first load. */
typealias InitCommonCallback = app.cache.logic.RetrieveCallback
