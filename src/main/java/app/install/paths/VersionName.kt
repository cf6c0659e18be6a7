package app.install.paths

/** An installed app's version name, as the package manager reports it. */
@JvmInline
value class VersionName(val value: String)
