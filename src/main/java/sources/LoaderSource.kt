package sources

import app.config.loader.BaseConfigurationLoader
import org.json.JSONObject

/** The config file at [path], read by [loader] (assets or local storage); a blank path gives none. */
class LoaderSource(
    private val loader: BaseConfigurationLoader,
    private val path: String?,
) : LayerSource {
    override suspend fun load(): JSONObject? =
        if (path.isNullOrBlank()) null else loader.readConfigFile(path)
}
