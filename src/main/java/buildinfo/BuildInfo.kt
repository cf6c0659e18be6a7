package buildinfo

import buildstability.BuildStability

/** What a library reports about its own build. */
interface BuildInfo {
    val appId: String
    val version: String
    val channel: String?
    val buildType: String

    companion object {
        /** This build's stability: the store is built for release, so stable. */
        val stability: BuildStability = BuildStability.STABLE
    }
}
