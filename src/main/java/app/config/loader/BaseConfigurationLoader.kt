package app.config.loader

import android.content.Context
import app.config.events.ConfigEvents
import androidx.work.impl.constraints.ConstraintListener
import parsing.ConfigParser
import datafetch.RequestException
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import logging.Logger2
import org.json.JSONObject
import kotlinx.coroutines.CoroutineDispatcher
import java.io.IOException
import java.io.InputStream
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap

/**
 * Reads a configuration JSONObject from the stream that a subclass opens in [openStream].
 *
 * Built from a [Context], the same fields hold a task executor, the application context,
 * a lock and a listener set; [setValue] notifies those listeners whenever the value changes.
 */
abstract class BaseConfigurationLoader {
    val dependencies: Any
    val dispatcher: Any
    val logger: Any
    val analyticsHandler: Any
    var lastValue: Any? = null

    constructor(
        dependencies: ConfigParser,
        logger: Logger2,
        dispatcher: CoroutineDispatcher,
        analyticsHandler: ConfigEvents,
    ) {
        this.dependencies = dependencies
        this.dispatcher = dispatcher
        this.logger = logger
        this.analyticsHandler = analyticsHandler
        // This constructor starts lastValue as an empty map. The Context constructor leaves it
        // null.
        lastValue = ConcurrentHashMap<Any, Any>()
    }

    /**
     * Only loaders built this way can call setValue, which casts these fields to TaskExecutor and
     * LinkedHashSet. readConfigFile casts them to ConfigParser and ConfigEvents, so
     * it needs the other constructor.
     */
    constructor(context: Context, dependencies: TaskExecutor) {
        this.dependencies = dependencies
        dispatcher = context.applicationContext
        logger = Any()
        analyticsHandler = LinkedHashSet<Any?>()
    }

    abstract fun start()
    abstract fun cancel()
    abstract fun loadConfig(): Any?

    @Throws(IOException::class)
    abstract fun openStream(path: String): InputStream?

    open fun setValue(value: Any?) {
        synchronized(logger) {
            val previousValue = lastValue
            // A null previous value always counts as a change. An equal value notifies no one.
            if (previousValue == null || !previousValue.equals(value)) {
                lastValue = value
                // Listeners are notified from a snapshot on the executor
                val listeners = (analyticsHandler as LinkedHashSet<*>).toList()
                (dependencies as TaskExecutor).mainThreadExecutor.execute { listeners.forEach { (it as ConstraintListener<Any?>).onConstraintChanged(value) } }
            }
        }
    }

    final internal suspend fun readConfigFile(path: String): JSONObject? {
        // The clock starts before the stream opens, so the recorded time covers both opening and
        // parsing.
        val codeStartedAt = System.currentTimeMillis()
        val analyticsHandler = analyticsHandler as ConfigEvents
        var openedStream: InputStream? = null
        // An IOException from openStream is reported and treated as no stream. Other exceptions
        // propagate.
        val result: JSONObject? = try {
            openStream(path)
        } catch (e: IOException) {
            analyticsHandler.onReadConfigFromPathIoException(path, e)
            null
        }?.let { stream ->
            openedStream = stream
            try {
                val dependencies = dependencies as ConfigParser
                dependencies.parser.parse(stream).json.let { json ->
                    when {
                        // An empty object, such as {}, gives null, the same as a missing config.
                        json.length() > 0 -> return@let json
                        else -> {
                            dependencies.logger.log("DefaultConfigurationLoader", "Config is empty")
                            return@let null
                        }
                    }
                }
            } catch (e: RequestException) {
                analyticsHandler.onReadConfigFromPathParseException(path, e)
                null
            }
        }
        return when {
            result != null -> {
                analyticsHandler.onReadConfigFromFileTimeSpent(
                    timeSpent = System.currentTimeMillis() - codeStartedAt,
                    path = path,
                )
                result
            }
            // The "null or empty" message is logged only when no stream was opened. A parse
            // failure or an empty config returns null without it.
            openedStream == null -> {
                (logger as Logger2).log("BaseFileConfigurationLoader", "Config from $path is null or empty")
                null
            }
            else -> null
        }
    }
}
