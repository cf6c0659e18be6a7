/*
 * Returns, by kind, an interrupted-download task value, a new e0.m2_2, the terms-of-use
 * destination, a new NoopAnalyticsListener, or the install-apps notification arguments. The
 * activity constructor just selects the listener branch.
 */
package app.install.data;

import app.webbridge2.BrowserActivity;
import app.webbridge2.NoopAnalyticsListener;
import ru.vk.store.feature.legalinfo.tv.api.presentation.LegalInfoDestination;
import ru.vk.store.feature.storeapp.install.api.presentation.InstallAppsNotificationArgs;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;

public final class DownloadInterruptedNavProvider implements wu.Producer {
    public final int kind;

    public DownloadInterruptedNavProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return InstallTaskDto.DownloadInterrupted.b();
            case 1:
                return new e0.m2_2();
            case 2:
                return LegalInfoDestination.TermsOfUse.a();
            case 3:
                return new NoopAnalyticsListener();
            default:
                // Reached by kind 4 and by any kind above 4 or below 0.
                return InstallAppsNotificationArgs.a();
        }
    }

    /**
     * Fixes kind to 3, so a() on this instance builds a NoopAnalyticsListener.
     */
    public DownloadInterruptedNavProvider(BrowserActivity activity) {
        this.kind = 3;
    }
}
