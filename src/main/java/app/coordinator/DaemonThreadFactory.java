/*
 * Thread factory that names every thread VkCoordinatorMaterialBrightness and marks it as a daemon.
 */
package app.coordinator;

import com.vk.core.view.components.layout.VkCoordinatorLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        ExecutorService executorService = VkCoordinatorLayout.BRIGHTNESS_EXECUTOR;
        Thread thread = new Thread(runnable, "VkCoordinatorMaterialBrightness");
        // Daemon threads do not keep the JVM alive once only they remain.
        thread.setDaemon(true);
        return thread;
    }
}
