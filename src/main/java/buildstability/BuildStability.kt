package buildstability

/** How stable a build of the store is; only an UNSTABLE build turns the unstable flag on. */
enum class BuildStability { STABLE, UNSTABLE }
