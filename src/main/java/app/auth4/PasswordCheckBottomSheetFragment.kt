/*
 * Supplies the bottom-sheet layout to the shared password-check fragment. View lookup, argument
 * parsing and presenter binding all happen in the base onViewCreated, and this override only
 * forwards to it.
 */
package app.auth4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.device.SetHolder
import java.util.HashSet
import ru.vk.store.tv.R

internal class PasswordCheckBottomSheetFragment : BasePasswordCheckFragment() {

    /**
     * Inflated without attaching, since the fragment manager attaches the returned view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.vk_check_password_bottomsheet_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        init {
            val items: HashSet<*> = SetHolder.items
        }
    }
}
