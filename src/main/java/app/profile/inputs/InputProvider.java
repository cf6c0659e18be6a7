/*
 * Builds one of three values lazily, chosen by the kind given at construction, with source holding
 * the input for that kind. Kind 0 always throws for the uninitialized birthDayView. Kind 1 returns
 * an UpdateAnalyticsReporter. Any other kind returns a Tracker bound to an AnalyticsClient.
 */
package app.profile.inputs;

import app.signup2.AnalyticsClient;
import app.store.update.UpdateAnalytics;
import app.rustore.update2.UpdateDependencies;
import rustore.update.process.UpdateAnalyticsReporter;
import store.update.process.UpdateEventMapper;
import kotlin.jvm.internal.Intrinsics;
import wu.Function0;

public final class InputProvider implements Function0 {
    public final int kind;
    public final Object source;

    public InputProvider(int i, Object source) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Intrinsics.throwUninitializedPropertyAccessException("birthDayView");
                throw null;
            case 1:
                UpdateDependencies updateDependencies = (UpdateDependencies)this.source;
                // getValue() forces the lazy updateAnalytics at this point; each call also gets a
                // fresh UpdateEventMapper.
                return new UpdateAnalyticsReporter(updateDependencies.logger, (UpdateAnalytics) updateDependencies.updateAnalytics.getValue(), new UpdateEventMapper());
            default:
                AnalyticsClient analyticsClient = (AnalyticsClient)this.source;
                // The inner Tracker keeps a reference to the analyticsClient it was created from.
                return analyticsClient.new Tracker();
        }
    }
}
