package zs;

/**
 * The activity component's entry to its view-model factories (keys and component builder).
 */
public interface ActivityViewModelEntryPoint {
    ViewModelKeysAndBuilder a();
}
