/*
 * Returns the pending-resume-download value for kind 0 and coupon app download arguments
 * otherwise.
 */
package app.install.data;

import ru.vk.store.feature.payments.coupon.details.api.presentation.CouponAppDownloadArgs;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;

public final class PendingResumeProvider implements wu.Producer {
    public final int kind;

    public PendingResumeProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return InstallTaskDto.PendingResumeDownload.b();
            default:
                // Every nonzero kind, negative or positive, takes this branch.
                return CouponAppDownloadArgs.b();
        }
    }
}
