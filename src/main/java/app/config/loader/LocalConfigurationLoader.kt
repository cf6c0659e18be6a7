/*
 * Supplies file-system streams to BaseConfigurationLoader.readConfigFile. openStream opens the
 * path as a FileInputStream when the file exists, and otherwise logs and returns null. start,
 * cancel and loadConfig throw AbstractMethodError.
 */
package app.config.loader

import app.config.events.ConfigEvents
import parsing.ConfigParser
import logging.Logger2
import kotlinx.coroutines.CoroutineDispatcher
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

/**
 * Loads configuration in the form of JSONObject from local file Storage
 */
class LocalConfigurationLoader(
    dependencies: ConfigParser,
    logger: Logger2,
    dispatcher: CoroutineDispatcher,
    analyticsHandler: ConfigEvents
) : BaseConfigurationLoader(
    dependencies, logger, dispatcher, analyticsHandler,
) {

    val localLogger = logger

    @Throws(FileNotFoundException::class)
    override fun openStream(path: String): InputStream? =
        when {
            // A missing file becomes null, which readConfigFile also logs as null or empty.
            // FileInputStream can still throw FileNotFoundException, for example for a directory,
            // and readConfigFile's IOException handler reports that.
            File(path).exists() -> {
                FileInputStream(path)
            }
            else -> {
                localLogger.log("LocalConfigurationLoader", "Unable to read config from $path, file does not exist")
                null
            }
        }

    // Not implemented by this loader
    override fun start(): Unit = throw AbstractMethodError()

    override fun cancel(): Unit = throw AbstractMethodError()

    override fun loadConfig(): Any? = throw AbstractMethodError()
}
