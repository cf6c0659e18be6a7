package app.rustore.update;

import qy.g1_2;

import ru.vk.store.feature.rustore.update.impl.data.RuStoreUpdateTaskDto$PrepareDownloading$Serializer$ProtoNumberImpl;

public final class UpdateTaskStarter {
    // Adds the element to the descriptor and attaches its proto number annotation.
    public static void enqueueDownload(g1_2 constraints, String storePackage, boolean requiresNetwork, int androidId) {
        constraints.k(storePackage, requiresNetwork);
        constraints.m(new RuStoreUpdateTaskDto$PrepareDownloading$Serializer$ProtoNumberImpl(androidId));
    }
}
