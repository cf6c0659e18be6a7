/*
 * Returns one of three fixed values by kind: the DeviceInfoSource default for kind 0, the
 * install-notices child serializer for kind 1, and the AdSlot admin ad-format serializer for every
 * other kind.
 */
package app.market;

import ru.vk.store.feature.advertisement.api.domain.AdSlot;
import ru.vk.store.feature.storeapp.install.notice.impl.data.StoreAppInstallNoticesDto;

import wu.Producer;

public final class NoticesSupplier implements Producer {
    public final int kind;

    public NoticesSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return DeviceInfoSource.DEFAULT;
            case 1:
                return StoreAppInstallNoticesDto.createChildSerializer();
            default:
                return AdSlot.adminAdFormatSerializer();
        }
    }
}
