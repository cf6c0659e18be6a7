package analytics2

/** The tracer's disk-usage report, as the about screen's tracer component hands it on (its worker is DiskUsageWorker). */
class TracerDiskUsage
