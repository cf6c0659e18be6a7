/*
 * Checks a purchase token passed in the work input against the validation service and turns the
 * reply into a WorkManager result. The user id from preferences selects a stored user whose token
 * authenticates the request. A null response, Processing or Success asks for retry, NotFound
 * succeeds and any other status fails. getOrElse turns any exception thrown inside runCatching
 * into a retry as well.
 */
package ru.pelraro.cloud.upload.internal

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ru.pelraro.cloud.upload.internal.db.RoomApi
import ru.pelraro.cloud.upload.internal.web.PurchaseStatus
import ru.pelraro.cloud.upload.internal.web.RustoreValidateStatusRequest

internal class PaymentStatusCheckerWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {
    private val roomApi: RoomApi = DependencyContainer.appDatabaseHolder.roomApi()
    private val statusApi = DependencyContainer.appDatabaseHolder.rustoreValidationApi()
    private val preferencesStore = PreferencesStore.create(appContext)

    override suspend fun doWork(): Result = runCatching {
        val purchaseToken = inputData.getString("purchaseToken") ?: ""
        val userId = PreferencesStore.readUserId(preferencesStore)

        Log.d("schedulePaymentValidationRequest", "PaymentStatusCheckerWorker: user: $userId")

        val token = roomApi.userDao().findUser(userId)?.token ?: ""

        Log.d(
            "schedulePaymentValidationRequest",
            "PaymentStatusCheckerWorker: token: ${if (token.isEmpty()) "" else "<hidden>"}"
        )

        val request = RustoreValidateStatusRequest(
            purchaseToken = purchaseToken
        )

        Log.d("schedulePaymentValidationRequest", "PaymentStatusCheckerWorker: requestBody: $request")

        val response = statusApi.validate(
            token = token,
            body = request
        )

        Log.d("schedulePaymentValidationRequest", "PaymentStatusCheckerWorker: response: ${response ?: "empty"}")

        if (response == null) {
            return@runCatching Result.retry()
        }
        when (response.purchaseStatus) {
            is PurchaseStatus.NotFound -> Result.success()
            is PurchaseStatus.Processing -> Result.retry()
            is PurchaseStatus.Success -> Result.retry()
            else -> Result.failure()
        }
    }.getOrElse {
        // Exceptions from reading preferences, the database or the network all end here, so only
        // an unmatched status returns failure.
        Result.retry()
    }
}
