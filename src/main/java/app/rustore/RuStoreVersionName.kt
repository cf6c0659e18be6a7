package app.rustore

/** The store app's own version name (PackageInfo.versionName), as the about screen shows it. */
@JvmInline
value class RuStoreVersionName(val value: String)
