/*
 * Identifies a download job by its id string alone, as getDownloads returns them.
 */
package app.download2

data class LoadJob(val id: String)
