/*
 * Supplies navigation state to Android's saved-state registry. When saveState runs, the
 * controller's snapshot is encoded with the controller's ProtoBuf instance and stored as bytes
 * under the key "snapshot" in a new Bundle.
 */
package app.navigation;

import android.os.Bundle;

import kotlinx.serialization.KSerializer;

import ru.vk.store.lib.navigation.NavigationSnapshot;

import kotlinx.serialization.protobuf.ProtoBuf;

import androidx.savedstate.SavedStateRegistry;

public final class NavigationStateBundleWriter implements SavedStateRegistry.SavedStateProvider {

    public final NavigationController stateHolder;

    public NavigationStateBundleWriter(NavigationController stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final Bundle saveState() {
        NavigationController stateHolder = this.stateHolder;
        Bundle bundle = new Bundle();
        NavigationSnapshot snapshot = stateHolder.takeSnapshot();
        // With no snapshot the returned Bundle is empty, so code that restores it must handle a
        // missing "snapshot" key.
        if (snapshot != null) {
            ProtoBuf serializer = stateHolder.protoSerializer;
            bundle.putByteArray("snapshot", serializer.encodeToByteArray((KSerializer) NavigationSnapshot.Companion.serializer(), snapshot));
        }
        return bundle;
    }

}
