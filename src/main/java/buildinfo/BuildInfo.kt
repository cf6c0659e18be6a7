package buildinfo

/** What a library reports about its own build. */
interface BuildInfo {
    val appId: String
    val version: String
    val channel: String?
    val buildType: String
}
