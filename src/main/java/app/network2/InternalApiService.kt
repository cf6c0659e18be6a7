package app.network2

/** The backend's internal API as NetworkDependencies creates it; no request of it is made yet. */
interface InternalApiService
