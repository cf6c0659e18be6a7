package app.util

/**
 * The metrics source that the download traffic tracker is built with (AppServices.dataSource);
 * the tracker reads none of its members, so it carries only its type.
 */
class MetricsCollector
