/*
 * Returns a value picked by kind: kind 0 builds a rate table, kind 1 never returns, and any other
 * kind gives the AdScope.Screen child serializers.
 */
package app.market;

import app.rates.RateTable;

import app.signup2.AnalyticsClient;

import ru.vk.store.feature.advertisement.api.domain.AdScope;

import wu.Producer;

public final class AdScopeSupplier implements Producer {
    public final int kind;

    public AdScopeSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return RateTable.buildTable();
            case 1:
                // If fail() returns, throw null still ends the call with a NullPointerException.
                AnalyticsClient.fail();
                throw null;
            default:
                return AdScope.Screen.childSerializers();
        }
    }

    public AdScopeSupplier(AnalyticsClient analyticsClient) {
        this.kind = 1;
    }
}
