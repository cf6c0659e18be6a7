/*
 * Contract for a startable, stoppable manager that sends and handles Android messages, accepts
 * Task submissions and exposes its Dispatcher and thread pool.
 */
package ru.pelraro.verify.core.api;

import android.os.Message;

import java.util.concurrent.ThreadPoolExecutor;

import ru.pelraro.verify.core.utils.components.Dispatcher;

public interface ApiManager {

    void start();

    void stop();

    void handleMessage(Message msg);

    void sendMessage(Message message);

    void submit(Task task);

    Dispatcher getDispatcher();

    ThreadPoolExecutor getBackgroundWorker();
}
