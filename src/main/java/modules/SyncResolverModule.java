package modules;

/**
 * A module of the application component. StoreApplication builds one per component; it binds
 * nothing of its own, so it carries only its type.
 */
public final class SyncResolverModule implements ModuleMarker {
}
