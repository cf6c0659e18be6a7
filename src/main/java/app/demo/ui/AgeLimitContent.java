/*
 * Restart lambda for the age-limit info row. It holds the title and age limit it was built with
 * and, each time Compose invokes it with a composer, calls AgeLimitInfo again with them and
 * returns Unit.
 */
package app.demo.ui;

import androidx.compose.runtime.Composer;

import ru.vk.store.feature.storeapp.details.agerestriction.api.domain.AgeLimit;

public final class AgeLimitContent implements kotlin.jvm.functions.Function2 {

    public final String title;
    public final AgeLimit ageLimit;

    public AgeLimitContent(String title, AgeLimit ageLimit, int changedFlags) {
        this.title = title;
        this.ageLimit = ageLimit;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        int newFlags;
        Composer composer2 = (Composer) composer;
        // Only the force bit 1 goes through updateChangedFlags here, so the re-run call does not
        // skip.
        newFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        AppDetailsInfoKt.AgeLimitInfo(this.title, this.ageLimit, composer2, newFlags);
        return kotlin.Unit.INSTANCE;
    }

}
