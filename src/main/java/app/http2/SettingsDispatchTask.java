/*
 * Runs one of two jobs chosen by kind. Kind 0 tells an HTTP/2 connection's listener about new
 * settings. Any other kind builds a DeviceInfoSource from a patch use case and a context.
 */
package app.http2;

import android.content.Context;

import app.primitives.UnitValue;

import app.notification.settings.NotificationSettingsSerializer;

import graphics.BitmapConfigs;
import patches.ApplyPatchUseCase;
import providers.ContextFunction;
import recovery.FallbackHandler;
import storage.DeviceInfoSource;

public final class SettingsDispatchTask implements functions.Supplier {
    public final int kind;
    public final Object first;
    public final Object second;

    public SettingsDispatchTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.first;
        Object obj2 = this.second;
        switch (i) {
            case 0:
                Http2Connection http2Connection = (Http2Connection) obj;
                // The settings are read from the ObjectRef when the task runs, not when it is
                // created, so it sees whatever SettingsUpdateTask stored in element.
                jvm.ObjectRef objectRef = (jvm.ObjectRef) obj2;
                http2Connection.listener.onSettings(http2Connection, (Settings2) objectRef.element);
                return UnitValue.instance;
            default:
                ApplyPatchUseCase applyPatchUseCase = (ApplyPatchUseCase) obj;
                Context context = (Context) obj2;
                // Each call builds a new source that pairs the notification settings serializer
                // with a fallback handler and a context-based function.
                return DeviceInfoSource.create(NotificationSettingsSerializer.INSTANCE, new FallbackHandler<>(new BitmapConfigs(1, applyPatchUseCase)), new ContextFunction(4, context));
        }
    }
}
