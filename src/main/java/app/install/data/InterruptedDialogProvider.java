/*
 * Returns, by kind, an interrupted-download task value, installing-error dialog nav arguments, the
 * first-recommendation destination, the privacy-policy destination, or the agreements destination.
 * The kind is fixed by the constructor. Every value comes from a static call, so no branch keeps
 * state in this class.
 */
package app.install.data;

import ru.vk.store.feature.install.dialogs.api.presentation.InstallingErrorDialogNavArgs;
import ru.vk.store.feature.legalinfo.tv.api.presentation.LegalInfoDestination;
import ru.vk.store.feature.settings.api.presentation.AgreementsDestination;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;
import ru.vk.store.feature.storeapp.recommendation.start.tv.api.presentation.FirstRecommendationDestination;

public final class InterruptedDialogProvider implements wu.Producer {
    public final int kind;

    public InterruptedDialogProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return InstallTaskDto.DownloadInterrupted.c();
            case 1:
                return InstallingErrorDialogNavArgs.a();
            case 2:
                return FirstRecommendationDestination.a();
            case 3:
                return LegalInfoDestination.PrivacyPolicy.a();
            default:
                // Used for kind 4 and any unmatched kind.
                return AgreementsDestination.a();
        }
    }
}
