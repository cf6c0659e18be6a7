/*
 * Supplier that builds a new SearchRepositoryImpl on each get, from the search API and remote
 * config values read from the SearchTvFeature at that call.
 */
package app.rustore.api;

import app.search.data.SearchApi;
import app.search.data.SearchRepositoryImpl;
import app.search.data.SettingsApi;

import functions.Supplier;

public final class ApiServiceProvider implements Supplier {
    public final SearchTvFeature settings;

    public ApiServiceProvider(SearchTvFeature settings) {
        this.settings = settings;
    }

    @Override
    public final Object get() {
        SearchTvFeature feature = this.settings;
        SearchApi searchApi = (SearchApi) feature.searchApi.getValue();
        return new SearchRepositoryImpl(searchApi, (SettingsApi) feature.remoteConfig.getValue());
    }
}
