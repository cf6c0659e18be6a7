/*
 * Internal callback-based contract for checking an SMS Retriever task and handling a received SMS
 * by status code and text.
 */
package ru.pelraro.libverify.platform.sms

import android.content.Context

internal interface SmsRetrieverPlatformManager {
    fun checkSmsRetrieverTask(context: Context, success: Runnable, failure: (e: Exception) -> Unit)
    fun onSmsRetrieverSmsReceived(statusCode: Int, smsText: String?, success: Runnable, timeout: Runnable)
}
