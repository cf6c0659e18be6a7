package retained

import app.featureapi2.ComponentDependencies

/**
 * The in-app notification feature kept for an activity's retained scope: MainComponent builds one per
 * retained component and hands it to the update navigation component.
 */
class RetainedFeatureFactory : ComponentDependencies
