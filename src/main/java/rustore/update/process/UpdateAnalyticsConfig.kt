package rustore.update.process

/**
 * Settings handed to [UpdateAnalyticsReporter]; the reporter reads none of them yet.
 */
class UpdateAnalyticsConfig
