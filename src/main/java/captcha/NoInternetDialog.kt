/*
 * Plain Dialog subclass that NoInternetFragment builds as its window.
 */
package captcha

import android.app.Dialog
import android.content.Context

internal class NoInternetDialog(context: Context) : Dialog(context)
