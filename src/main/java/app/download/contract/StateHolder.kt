/*
 * Declares a contract for types that expose a suspend-operation client.
 */
package app.download.contract

import app.network.constraints.SuspendOperation

interface StateHolder { val client: SuspendOperation }
