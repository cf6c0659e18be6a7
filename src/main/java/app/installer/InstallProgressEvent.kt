package app.installer

import app.installer.model.ConstraintsCheckResult
import app.installer.model.InstallOutcome

/** An installer's report on a package, as the progress buffer carries it. */
typealias InstallProgressEvent = InstallOutcome

/** The result of an install constraints check, as the state buffer carries it. */
internal typealias InstallStateEvent = ConstraintsCheckResult
