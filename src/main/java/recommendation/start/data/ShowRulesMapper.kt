package recommendation.start.data

/**
 * Handed to ShowRulesRepository beside StatusMapper and RecommendationAppMapper; like them, holds
 * no state.
 */
class ShowRulesMapper
