/*
 * Gives components one shared set of services: stored settings, a Handler dispatcher, an event
 * bus, a background executor and the instance configuration.
 */
package ru.pelraro.libverify.api;

import android.os.Handler;

import java.util.concurrent.ExecutorService;

import ru.pelraro.libverify.storage.InstanceConfig;
import ru.pelraro.verify.core.utils.components.EventBus;

public interface CommonContext {
    ru.pelraro.libverify.platform.storage.Settings getSettings();

    Handler getDispatcher();

    EventBus getBus();

    ExecutorService getBackgroundWorker();

    InstanceConfig getConfig();
}
