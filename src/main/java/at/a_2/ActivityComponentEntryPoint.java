package at.a_2;

/**
 * The activity-retained component's entry to the activity component: createNavigator() gives a
 * new builder (ActivityComponentBuilder) per activity.
 */
public interface ActivityComponentEntryPoint {
    ActivityComponentBuilder createNavigator();
}
