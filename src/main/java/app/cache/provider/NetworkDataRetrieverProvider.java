package app.cache.provider;

import datafetch.NetworkDataRetriever;

/** Gives a retriever for one config request (it keeps that request's response). */
public interface NetworkDataRetrieverProvider {
    NetworkDataRetriever get();
}
