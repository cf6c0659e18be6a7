package app.session

import java.util.UUID

/**
 * Holds a random identifier that is generated once and stays the same for the lifetime of the process.
 */
object SessionIdHolder {

    /**
     * Created on first access of the object and never regenerated afterwards.
     */
    val instanceId = UUID.randomUUID().toString()
}
