/*
 * Holds shared objects for the process: a main-thread Handler, a thread pool, a tab menu renderer
 * and a sensor batcher fed by three sensor listeners. The container is published through the
 * volatile companion field and read back through Locator, which throws until something assigns it.
 * The batcher block reads the handler through Locator rather than from this container, so instance
 * must be set before that block runs.
 */
package app.di7

import android.content.Context
import android.hardware.Sensor
import android.os.Handler
import android.os.Looper
import app.sensor.AccelerometerMapper
import app.sensor.GyroscopeMapper
import app.sensor.MagnetometerMapper
import app.sensor.SensorBatcher
import app.sensor.SensorListener
import app.tabs.TabMenuRenderer
import app.util.createLazy
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class DependencyContainer(val context: Context) {



    /**
     * At least 3 threads: 2 cores give 3, 8 cores give 8.
     */
    val threadCount = Runtime.getRuntime().availableProcessors().coerceAtLeast(3)

    val mainHandler = Handler(Looper.getMainLooper())

    val executor = createLazy {
        // With 4 cores this is 4 core threads and 8 at most; extra threads exit after 10 s idle. A
        // SynchronousQueue holds no tasks, so once all 8 are busy a new submission is rejected,
        // which by default throws RejectedExecutionException.
        ThreadPoolExecutor(
            /* corePoolSize = */ threadCount,
            /* maximumPoolSize = */ threadCount shl 1,
            /* keepAliveTime = */ 10L,
            /* unit = */ TimeUnit.SECONDS,
            /* workQueue = */ SynchronousQueue()
        )
    }

    val imageLoader = createLazy { TabMenuRenderer(context) }

    val captcha = createLazy {
        val accelerometer = SensorListener(context, Sensor.TYPE_ACCELEROMETER, AccelerometerMapper::a)
        val gyroscope = SensorListener(context, Sensor.TYPE_GYROSCOPE, GyroscopeMapper::a)
        val rotationVector = SensorListener(context, Sensor.TYPE_ROTATION_VECTOR, MagnetometerMapper::a)

        // Through Locator, this throws IllegalStateException if instance has not been assigned
        // yet.
        SensorBatcher(Locator.getInstance().mainHandler, accelerometer, gyroscope, rotationVector)
    }

    object Locator {
        fun getInstance(): DependencyContainer {
            // Throws instead of returning null, so a missing setup fails at first use.
            return instance ?: throw IllegalStateException("DI is not initialized!")
        }
    }

    companion object {
        /**
         * Volatile, so an assignment made on one thread is seen by reads on others.
         */
        @Volatile
        var instance: DependencyContainer? = null
    }

}
