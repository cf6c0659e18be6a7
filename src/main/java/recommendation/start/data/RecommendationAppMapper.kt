package recommendation.start.data

/**
 * Handed to the app repositories beside StatusMapper; like it, holds no state.
 */
class RecommendationAppMapper
