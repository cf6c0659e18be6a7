/*
 * Holds a DownloadSegmentsMapper instance so it can be passed as one value.
 */
package app.download

internal class SegmentsMapperHolder(val fileSegmentsMapper: DownloadSegmentsMapper)
