/*
 * Builds the list of constraint controllers from the trackers: one each for battery and storage,
 * and four network controllers that share the network state tracker. On Android P and newer, a
 * controller backed by the system ConnectivityManager is added at the end. On older versions the
 * null placeholder is dropped.
 */
package workmanager.constraints

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import controllers.BatteryChargingController
import controllers.BatteryNotLowController
import controllers.ConstraintController
import controllers.NetworkConnectedController
import controllers.NetworkMeteredController
import controllers.NetworkNotRoamingController
import controllers.NetworkUnmeteredController
import controllers.StorageNotLowController
import trackers.ConstraintTrackers

/**
 * Набор контроллеров ограничений, созданных по трекерам.
 * Контроллер на основе [ConnectivityManager] добавляется только начиная с Android P.
 */
class ConstraintControllers(
    trackers: ConstraintTrackers,
) {
    /**
     * The order matters. track filters this list in order, and ConstraintsCombineFlow reports the
     * first state that is not Unknown, so earlier controllers win.
     */
    val controllers: List<ConstraintController> = listOfNotNull(
        BatteryNotLowController(trackers.batteryNotLowTracker),
        BatteryChargingController(trackers.batteryChargingTracker),
        StorageNotLowController(trackers.storageNotLowTracker),
        NetworkConnectedController(trackers.networkStateTracker),
        NetworkUnmeteredController(trackers.networkStateTracker),
        NetworkNotRoamingController(trackers.networkStateTracker),
        NetworkMeteredController(trackers.networkStateTracker),
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val cm = trackers.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            NetworkConnectivityController(cm)
        } else {
            // listOfNotNull removes this null, so older devices get one controller fewer.
            null
        },
    )
}
