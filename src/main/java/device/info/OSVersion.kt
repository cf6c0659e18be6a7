package device.info

import android.os.Build

public data class OSVersion(
  public val sdk: Int,
  public val sdkFull: Int,
) {
  /** The release name (Build.VERSION.RELEASE), read by the Java callers as a field. */
  @JvmField public val version: String = Build.VERSION.RELEASE

  /** The API level under the name the callers read. */
  public val sdkInt: Int get() = sdk

  // The name always comes from Build.VERSION.RELEASE
  override fun hashCode(): Int {
    // The release name is read from the device each time the hash is computed. equals ignores it
    // and compares only sdk and sdkFull.
    var result = Build.VERSION.RELEASE.hashCode()
    result = 31 * result + sdk.hashCode()
    result = 31 * result + sdkFull.hashCode()
    return result
  }

  override fun toString(): String =
    "OSVersion(name=${Build.VERSION.RELEASE}, sdk=$sdk, sdkFull=$sdkFull)"
}
