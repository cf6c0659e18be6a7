/*
 * Runs as a background job that asks the web API to validate a purchase. It builds a request from
 * the purchase token and product id in the work input and sends it with the stored user's auth
 * token. The response is then mapped to a work result.
 */
package ru.pelraro.cloud.upload.internal

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ru.pelraro.cloud.upload.internal.web.NetworkResponse
import ru.pelraro.cloud.upload.internal.web.RustorePurchaseValidateRequest

internal class PaymentValidationWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    private val roomApi = DependencyContainer.AppDatabaseHolder.get().userRoom()
    private val webApi = DependencyContainer.AppDatabaseHolder.get().webApi()
    private val dataStore = PreferencesStore.empty(appContext)

    override suspend fun doWork(): Result {
        // A missing key becomes an empty string, so the request is still built and sent rather
        // than stopping early.
        val purchaseToken = inputData.getString("purchaseToken") ?: ""
        val productId = inputData.getString("productId") ?: ""
        val requestBody = RustorePurchaseValidateRequest(purchaseToken, productId)
        Log.d("schedulePaymentValidationRequest", "PaymentValidationWorker: requestBody: $requestBody")
        return try {
            val user = PreferencesStore.read(dataStore)
            Log.d("schedulePaymentValidationRequest", "PaymentValidationWorker: user: $user")
            // If no user row is found, the token falls back to empty and the call still goes out.
            val token = roomApi.userDao().getUser(user)?.token ?: ""
            Log.d("schedulePaymentValidationRequest", "PaymentValidationWorker: token present: ${token.isNotEmpty()}")
            val networkResponse = webApi.rustoreImazeValidate(token, requestBody)
            Log.d("schedulePaymentValidationRequest", "PaymentValidationWorker: networkResponse: $networkResponse")
            // Only an exact OK counts as success; any other response, and any exception thrown in
            // the try block, gives failure rather than retry, so WorkManager does not rerun the
            // work.
            if(networkResponse == NetworkResponse.OK) {
                Result.success()
            } else {
                Result.failure()
            }
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}
