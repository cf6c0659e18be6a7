package ru.vk.store.feature.storeapp.install.impl.data

import fy.i_2
import kotlinx.serialization.Serializable

/**
 * Subtypes are encoded under their serial name, which defaults to the fully qualified class name,
 * so renaming or moving a subtype stops stored tasks from decoding.
 */
@Serializable
public sealed interface InstallTaskDto {
  public val analyticId: String

  public val firstInstall: Boolean

  public val extraEventParams: Map<String, String>

  /**
   * Defaults fill fields missing from older stored data; currentFingerprint must stay declared
   * before currentFingerprints, whose default reads it.
   */
  @Serializable
  public data class DownloadInterrupted(
    public val appId: Long,
    @Deprecated("Replaced by currentFingerprints")
    public val currentFingerprint: String? = null,
    public val onlyDownload: Boolean,
    public val totalSize: Long,
    public val universalApkReDownloading: Boolean = false,
    public val interruptedDate: i_2,
    public val bytesLoaded: Long,
    public val version: Long,
    public override val analyticId: String,
    public override val firstInstall: Boolean = true,
    public override val extraEventParams: Map<String, String> = emptyMap(),
    public val priority: Int = 500,
    public val universalApkRequired: Boolean = false,
    public val installOnForeground: Boolean = false,
    public val fileSegments: FileSegmentsDto?,
    public val appName: String = "",
    public val sessionId: Int? = null,
    public val rapidFlow: Boolean = false,
    // Falls back to the single fingerprint when no list was stored
    public val currentFingerprints: List<String> = listOfNotNull(currentFingerprint),
    public val ignoreInstallConstraints: Boolean = true,
    public val bypassNetworkRestriction: Boolean = true,
    public val usePatch: Boolean = false,
    public val sourceAppVersionCode: Long? = null,
    public val installFilesMetadata: InstallFilesMetadataDto = InstallFilesMetadataDto.Absent,
  ) : InstallTaskDto
}
