package update

/**
 * Where the last store version the user has viewed is kept.
 */
interface LastViewedVersionRepository
