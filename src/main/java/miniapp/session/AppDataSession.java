/*
 * SessionDataProvider backed by an AppTarget: each answer comes from the target's
 * WebApiApplication, and getData returns the target itself.
 */
package miniapp.session;

import com.vk.external.miniapp.net.app.WebApiApplication;

import miniapp.launch.LaunchTarget;

public final class AppDataSession implements SessionDataProvider {

    /**
     * Must be assigned before any getter runs, since each getter dereferences it.
     */
    public LaunchTarget.AppTarget data;

    @Override
    public final boolean isAvailable() {
        return data.app.isAvailable();
    }

    @Override
    public final boolean isTestApp() {
        return data.app.isTest;
    }

    @Override
    public final WebApiApplication getApplication() {
        return data.app;
    }

    @Override
    public final String getTitle() {
        return data.app.title;
    }

    @Override
    public final long getAppId() {
        return data.app.id;
    }

    @Override
    public final LaunchTarget getData() {
        return data;
    }
}
