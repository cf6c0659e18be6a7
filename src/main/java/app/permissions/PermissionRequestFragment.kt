/*
 * Headless permission fragment that routes each permission or activity result back to a
 * PermissionRequestParams kept in pendingRequests. A request code encodes that entry's tag, and
 * every handler decodes it the same way before acting. Results either call grantedCallback (when
 * all required permissions are held), call resultCallback, or, for denials of required
 * permissions, show a dialog offering to open settings. Entries are removed after resultCallback
 * and after grantedCallback in onActivityResult, but the k and w paths leave them in place.
 */
package app.permissions

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.vk.store.tv.R
import kotlin.math.abs

/**
 * Headless fragment that requests permissions and reports the outcome to the matching
 * [PermissionRequestParams] in [pendingRequests].
 */
class PermissionRequestFragment : Fragment(),
    oz.b_2.a_2, PermissionCallback {

    /**
     * [PermissionRequestParams] keyed by the tag taken from the hundreds digit of the request code.
     */
    @SuppressLint("UseSparseArrays")
    val pendingRequests = HashMap<Int, PermissionRequestParams>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Decodes the tag: code 113 xor 13 gives 124, and 124 / 100 gives 1. Code 13 gives 0, and
        // code 213 gives 216, which is tag 2.
        val tag = (requestCode xor 0xD) / 100
        val request = pendingRequests[tag] ?: return
        val requestedPermissions = request.allPermissions
        when {
            // grantedCallback receives only the entries of allPermissions accepted by oz.b_2.a, so
            // any optional ones that were refused are left out.
            PermissionHelper.hasAll(requireContext(), request.requiredPermissions) -> request.grantedCallback(
                requestedPermissions.filter { oz.b_2.a(requireContext(), it) }
            )
            else -> request.resultCallback(requestedPermissions.toList())
        }
        // Removed after the callback, so a repeated code for this tag finds nothing and returns
        // early.
        pendingRequests.remove(tag)
    }

    override fun onCreate(outState: Bundle?) {
        super.onCreate(outState)
        // Keeping the instance across configuration changes preserves pendingRequests while
        // results are outstanding.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Always yields no view; with arguments present, the arg_theme style is first applied to
        // the context theme.
        val arguments = arguments ?: return null
        val style = arguments.getInt("arg_theme")
        context?.theme?.applyStyle(style, true)
        return null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The request code is rebuilt from the permission set: its tag goes into the hundreds digit.
        val permissionSet = HashSet<String>()
        // The set removes duplicates, and its hash does not depend on order. abs(hash) % 255 / 100
        // falls in 0..2, so the rebuilt code is 13, 113 or 213.
        permissionSet.addAll(permissions)
        oz.b_2.b(
            "${abs(permissionSet.hashCode()) % 255 / 100}13".toInt(),
            permissions,
            grantResults,
            this
        )
    }

    override fun onPermissionsDenied(requestCode: Int, permissions: Array<String>) {
        val tag = (requestCode xor 0xD) / 100
        val request = pendingRequests[tag] ?: return
        request.resultCallback(permissions.toList())
        pendingRequests.remove(tag)
    }

    override fun k(requestCode: Int, permissions: ArrayList<String>) {
        val tag = (requestCode xor 0xD) / 100
        val data = pendingRequests[tag] ?: return
        val requestedPermissions = data.allPermissions
        // The entry stays in pendingRequests here, and markHandled runs even when the callback is
        // skipped.
        if (PermissionHelper.hasAll(requireContext(), data.requiredPermissions)) data.grantedCallback(
            requestedPermissions.filter { oz.b_2.a(requireContext(), it) }
        )
        PermissionHelper.markHandled(requestedPermissions)
    }

    override fun w(requestCode: Int, permissions: ArrayList<String>) {
        val tag = (requestCode xor 0xD) / 100
        val data = pendingRequests[tag] ?: return
        val context = activity ?: return
        val deniedPermissions = permissions.toTypedArray()
        // No dialog is shown when every denied permission now passes oz.b_2.a, or when none of
        // them is required.
        if (deniedPermissions.all { oz.b_2.a(context, it) }) {
            PermissionHelper.markHandled(deniedPermissions)
            return
        }
        if (deniedPermissions.none { it in data.requiredPermissions }) {
            PermissionHelper.markHandled(deniedPermissions)
            return
        }
        val stillDenied = deniedPermissions.filter { !oz.b_2.a(context, *arrayOf(it)) }
        val settingsCallback = OpenSettingsAction(data, this, context, requestCode)
        val denyCallback = DenyPermissionAction(data, permissions, this, tag)
        androidx.appcompat.app.d_2.a_2(context).also { builder ->
            builder.a.k = false
            val titles = DeviceInfoSource.permissionTitles
            // Each title resource appears once, and permissions without a title are dropped.
            val messageResources = stillDenied.map { titles[it] }.toSet().filterNotNull()
            val names = messageResources.map { context.getString(it) }
            // The message depends on the count of names: a generic text for zero, one name, or all
            // names joined with the separator string.
            builder.a.f = when (names.size) {
                0 -> context.getString(R.string.vk_permissions_go_to_settings_empty)
                1 -> context.getString(R.string.vk_permissions_go_to_settings_one, names.first())
                else -> context.getString(
                    R.string.vk_permissions_go_to_settings_many,
                    names.joinToString(context.getString(R.string.vk_permissions_go_to_settings_separator))
                )
            }
            builder.f(
                context.getString(R.string.vk_permissions_go_to_settings_positive),
                DialogSettingsListener(settingsCallback)
            )
            builder.e(
                context.getString(R.string.vk_permissions_go_to_settings_negative),
                DialogDenyListener(denyCallback)
            )
            builder.a().show()
        }
        // Runs after show(), so the denials are marked while the dialog is still open.
        PermissionHelper.markHandled(deniedPermissions)
    }
}
