/*
 * Supplies asset streams to BaseConfigurationLoader.readConfigFile by opening the given path from
 * the App context's assets. A missing asset is logged and yields null. start, cancel and
 * loadConfig throw AbstractMethodError.
 */
package app.config.loader

import app.config.events.ConfigEvents
import parsing.ConfigParser
import logging.Logger2
import ru.vk.store.tv.app.presentation.App
import kotlinx.coroutines.CoroutineDispatcher
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

/**
 * Loads configuration in the form of JSONObject from the application's assets
 */
class AssetsConfigurationLoader(
    val context: App,
    dependencies: ConfigParser,
    logger: Logger2,
    analyticsHandler: ConfigEvents,
    dispatcher: CoroutineDispatcher,
) : BaseConfigurationLoader(dependencies, logger, dispatcher, analyticsHandler) {

    val assetsLogger: Logger2 = logger

    @Throws(IOException::class)
    override fun openStream(path: String): InputStream? {
        // FileNotFoundException is caught here before it can reach readConfigFile's IOException
        // handler, so a missing asset is logged rather than reported through
        // onReadConfigFromPathIoException; any other IOException still propagates.
        return try {
            context.assets.open(path)
        } catch (e: FileNotFoundException) {
            assetsLogger.log("AssetsConfigurationLoader", "Unable to read config from $path, file does not exist")
            null
        }
    }

    // Not implemented by this loader
    override fun start(): Unit = throw AbstractMethodError()

    override fun cancel(): Unit = throw AbstractMethodError()

    override fun loadConfig(): Any? = throw AbstractMethodError()
}
