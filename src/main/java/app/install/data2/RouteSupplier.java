/*
 * Returns one of three serializers chosen by kind: supported locales for 0, video orientation for
 * 1, and the root navigation graph for every other value, including negative ones.
 */
package app.install.data2;

import ru.vk.store.feature.storeapp.install.impl.data.download.DownloadInfoV4RequestDto;
import ru.vk.store.feature.video.api.domain.VkVideoOrientation;
import ru.vk.store.util.navigation.RootGraph;

// Provider lambda; the case index picks the serializer returned.
public final class RouteSupplier implements wu.Producer {

    public final int kind;

    /**
     * There is no range check here; for example, kind 7 falls through to the root graph
     * serializer.
     */
    public RouteSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                return DownloadInfoV4RequestDto.getSupportedLocalesSerializer();
            }
            case 1: {
                return VkVideoOrientation.createSerializer();
            }
            default: {
                return RootGraph.createSerializer();
            }
        }
    }
}
