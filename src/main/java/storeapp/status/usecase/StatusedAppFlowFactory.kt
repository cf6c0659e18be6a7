package storeapp.status.usecase

import storeapp.status.api.StoreAppStatusApi

/**
 * Declares no members, so StoreAppStatusApi must leave nothing abstract here.
 */
internal class StatusedAppFlowFactory : StoreAppStatusApi
