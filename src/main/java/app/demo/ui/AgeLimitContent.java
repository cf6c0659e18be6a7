package app.demo.ui;

import androidx.compose.runtime.Composer;

import ru.vk.store.feature.storeapp.details.agerestriction.api.domain.AgeLimit;

public final class AgeLimitContent implements wu.o_2 {

    public final String title;
    public final AgeLimit ageLimit;

    public AgeLimitContent(String title, AgeLimit ageLimit, int changedFlags) {
        this.title = title;
        this.ageLimit = ageLimit;
    }

    @Override
    public final Object t(Object composer, Object integer) {
        int newFlags;
        Composer composer2 = (Composer) composer;
        newFlags = f10.a_2.e(1);
        InfoItemKt.AgeLimitInfo(this.title, this.ageLimit, composer2, newFlags);
        return hu.f0_2.a;
    }

}
