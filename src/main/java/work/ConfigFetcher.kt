/*
 * Supplies the retrievers used for config downloads: each get() builds a new retriever with its
 * own ConfigParser, while the HTTP client provider, JSON parser, events and logger are shared.
 */
package work

import app.cache.provider.NetworkDataRetrieverProvider
import app.config.events.ConfigEvents
import datafetch.NetworkDataRetriever
import json.JsonParser
import logging.Logger2
import network.HttpClientProvider
import parsing.ConfigParser

/** A new [NetworkDataRetriever] for each config request, over the config's HTTP client. */
class ConfigFetcher(
    private val httpClientProvider: HttpClientProvider,
    private val parser: JsonParser,
    private val configEvents: ConfigEvents,
    private val logger: Logger2,
) : NetworkDataRetrieverProvider {
    /**
     * Nothing is cached, so every call returns a separate retriever and parser.
     */
    override fun get(): NetworkDataRetriever =
        NetworkDataRetriever(httpClientProvider, ConfigParser(parser, logger), configEvents, logger)
}
