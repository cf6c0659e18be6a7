package app.details.mapper

import storeapp.details.mapping.VideoMapper

/** The mappers the details repository uses for the store-app record it caches: its video mapper. */
class StoreAppDtoMappers(val videoMapper: VideoMapper)

/** The mappers the details repository uses for the details model: its video mapper. */
class AppDetailsDomainMappers(val videoMapper: VideoMapper)
