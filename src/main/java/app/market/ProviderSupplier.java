/*
 * Returns the contrast color scheme for kind 0. The AnalyticsClient constructor selects kind 1,
 * which never returns normally because throw null follows fail().
 */
package app.market;

import app.rates.ThemeColors;

import app.signup2.AnalyticsClient;

import wu.Producer;

public final class ProviderSupplier implements Producer {
    public final int kind;

    public ProviderSupplier() {
        this.kind = 0;
    }

    public ProviderSupplier(AnalyticsClient analyticsClient) {
        this.kind = 1;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return ThemeColors.contrastScheme();
            default:
                AnalyticsClient.fail();
                throw null;
        }
    }
}
