/*
 * Subclasses VerificationCheckBaseFragment with an Any type argument and overrides onViewCreated
 * and Z, each running the base implementation first.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.View
import auth.verification.check.VerificationCheckBaseFragment

class SettingsFragment : VerificationCheckBaseFragment<Any>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        throw NullPointerException()
    }

    override fun Z() {
        super.Z()
        throw NullPointerException()
    }
}
