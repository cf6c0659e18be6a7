/*
 * Contract that turns a ClearTaskDataUseCase into a DeviceInfoSource.ApplyPatchUseCase, or null
 * when the implementation returns none.
 */
package app.contracts

import device.DeviceInfoSource
import tasks.ClearTaskDataUseCase

public interface RequestFactory {

    public fun createRequest(useCase: ClearTaskDataUseCase): DeviceInfoSource.ApplyPatchUseCase?

}
