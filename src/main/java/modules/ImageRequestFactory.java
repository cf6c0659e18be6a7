package modules;

/**
 * A module of the application component. StoreApplication builds one per component; it binds
 * nothing of its own, so it carries only its type.
 */
public final class ImageRequestFactory implements ModuleMarker {
    /** The only module that StoreApplication builds with an argument (0). */
    public final int id;

    public ImageRequestFactory(int id) {
        this.id = id;
    }
}
