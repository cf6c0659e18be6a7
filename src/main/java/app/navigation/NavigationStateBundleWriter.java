package app.navigation;

import android.os.Bundle;

import serialization.KSerializer;

import ru.vk.store.lib.navigation.NavigationSnapshot;

import protobuf.ProtoSerializer;

import savedstate.SavedStateRegistry;

public final class NavigationStateBundleWriter implements SavedStateRegistry.SavedStateProvider {

    public final NavigationController stateHolder;

    public NavigationStateBundleWriter(NavigationController stateHolder) {
        this.stateHolder = stateHolder;
    }

    /**
     * With no current snapshot, this returns an empty Bundle rather than null.
     */
    @Override
    public final Bundle saveState() {
        NavigationController stateHolder = this.stateHolder;
        Bundle bundle = new Bundle();
        NavigationSnapshot snapshot = stateHolder.currentSnapshot();
        if (snapshot != null) {
            ProtoSerializer serializer = stateHolder.protoSerializer;
            // Stored under the key "snapshot" as protobuf bytes of the NavigationSnapshot.
            bundle.putByteArray("snapshot", serializer.encodeToByteArray((KSerializer) NavigationSnapshot.Companion.serializer(), snapshot));
        }
        return bundle;
    }

}
