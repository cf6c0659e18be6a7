/*
 * The DataStore form is read back by AutoUpdateEnabledRepository through a cast of source, and the
 * Fragment form serves apply.
 */
package app.update.tv

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.arch.core.util.Function
import androidx.datastore.core.DataStore
import androidx.fragment.app.Fragment
import ru.vk.store.feature.installedapp.update.tv.impl.data.AutoUpdateConfigDto
import java.util.Optional

/**
 * Holds either the auto-update config store or a fragment; [apply] resolves the
 * activity result registry of the held fragment.
 */
public class ActivityResultRegistryProvider : Function<Void?, ActivityResultRegistry> {
    public val source: Any

    public constructor(
        dataStore: DataStore<Optional<AutoUpdateConfigDto>>
    ) {
        this.source = dataStore
    }

    public constructor(
        fragment: Fragment
    ) {
        this.source = fragment
    }

    override fun apply(input: Void?): ActivityResultRegistry {
        // Only the Fragment constructor fits here: an instance built from a DataStore fails this
        // cast with ClassCastException.
        val fragment = source as Fragment
        val host = fragment.host
        // The host's own registry is preferred; host is null for a detached fragment, and
        // requireActivity then throws IllegalStateException.
        if (host is ActivityResultRegistryOwner) {
            return host.activityResultRegistry
        }
        return fragment.requireActivity().activityResultRegistry
    }
}
