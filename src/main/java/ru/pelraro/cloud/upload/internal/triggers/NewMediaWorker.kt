/*
 * Worker started by content-URI triggers on external images and videos. Each run logs, enqueues a
 * fresh copy of itself under one unique name so the listener stays armed for the next media
 * change, and then reports success.
 */
package ru.pelraro.cloud.upload.internal.triggers

import android.content.Context
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.compose.ui.platform.K0
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import ru.pelraro.cloud.upload.CloudUpload
import java.time.Duration
import java.util.concurrent.TimeUnit

class NewMediaWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

	/**
	 * Content URI triggers need API 24, hence the N requirement.
	 */
	@RequiresApi(Build.VERSION_CODES.N)
	override suspend fun doWork(): Result {
		return try {
			Log.d(Tag, "new media foud")
			synchronized(CloudUpload::class.java) {
				throw IllegalStateException("Required value was null.")
			}
		} catch (e: Exception) {
			K0.m(Tag, "error trigger", e)
			val workManager = WorkManager.getInstance(applicationContext)
			val builder: OneTimeWorkRequest.Builder = OneTimeWorkRequest.Builder(
				NewMediaWorker::class.java
			)
			// No battery, network or storage requirement. The job fires when MediaStore image or
			// video URIs or their descendants change. Changes are batched by waiting 5 s after the
			// last change, but no more than 15 s after the first.
			val constraints = Constraints.Builder()
				.setRequiresBatteryNotLow(false)
				.setRequiredNetworkType(NetworkType.NOT_REQUIRED)
				.setRequiresStorageNotLow(false)
				.addContentUriTrigger(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true
				)
				.addContentUriTrigger(
					MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true
				)
				.setTriggerContentUpdateDelay(5, TimeUnit.SECONDS)
				.setTriggerMaxContentDelay(15, TimeUnit.SECONDS)
				.build()
			val NEW_MEDIA_LISTENER_WORK_NAME = "NEWMEDIALISTENER"
			// setInitialDelay with a java.time Duration needs API 26. Below that, the builder's
			// default delay applies.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				builder.setInitialDelay(Duration.ZERO)
			}
			val newWork = builder.setConstraints(constraints)
				.addTag(Tag).build()
			// REPLACE under the fixed name cancels any pending listener request, so only one copy
			// stays queued.
			workManager.enqueueUniqueWork(
				NEW_MEDIA_LISTENER_WORK_NAME,
				ExistingWorkPolicy.REPLACE,
				newWork
			)
			// Success is returned once the next listener request has been enqueued.
			Result.success()
		}
	}
    companion object {
        private const val Tag = "MEDIALISTENER_TAG"
    }
}
