package xs;

/**
 * Marks the activity-retained component as the parent of the view-model components.
 */
public interface ViewModelComponentParent {
}
