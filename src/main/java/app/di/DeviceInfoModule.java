/*
 * Supplies the device-info module from the application and colour scheme, always with the TV
 * device type; the factory argument is only null-checked through getClass.
 */
package app.di;

import android.app.Application;

import app.device.info.DeviceModule;

import ru.vk.store.lib.deviceinfo.model.DeviceType;

public final class DeviceInfoModule implements modules.ModuleMarker {

    public static DeviceModule provideDeviceModule(modules.ModuleMarker deviceInfoFactory, Application application, Object colorScheme) {
        deviceInfoFactory.getClass();
        DeviceType deviceType = DeviceType.TV;
        return new DeviceModule(application, colorScheme, deviceType);
    }
}
