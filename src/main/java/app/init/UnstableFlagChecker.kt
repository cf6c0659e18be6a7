package app.init

import buildinfo.BuildInfo
import buildstability.BuildStability
import kotlinx.coroutines.flow.MutableStateFlow

internal class UnstableFlagChecker {
    init {
        // Falls back to false when the build stability cannot be read.
        MutableStateFlow(
            runCatching {
                // Only UNSTABLE yields true; every other stability value reads as false.
                BuildInfo.stability == BuildStability.UNSTABLE
            }.getOrDefault(false)
        )
    }
}
