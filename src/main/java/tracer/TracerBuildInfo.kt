/*
 * Supplies fixed build metadata: a constant app id, version and build type, and no channel.
 */
package tracer

public class TracerBuildInfo : buildinfo.BuildInfo {
    override val appId: String
        get() = "ru.ok.tracer"
    override val version: String
        get() = "1.4.0"
    override val channel: String?
        get() = null
    override val buildType: String
        get() = "release"
}
