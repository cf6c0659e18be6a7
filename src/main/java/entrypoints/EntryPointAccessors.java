package entrypoints;

import dagger.hilt.EntryPoints;

import holders.ComponentManager;

/**
 * Reads an entry point from the component of an activity or application that holds one.
 */
public final class EntryPointAccessors {

    private EntryPointAccessors() {
    }

    public static <T> T fromComponent(Class<T> entryPoint, Object owner) {
        return EntryPoints.get(((ComponentManager) owner).getComponent(), entryPoint);
    }
}
