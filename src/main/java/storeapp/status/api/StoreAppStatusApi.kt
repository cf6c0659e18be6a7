package storeapp.status.api

/** The store app status feature's API as other features see it; its callers use no members of it. */
interface StoreAppStatusApi
