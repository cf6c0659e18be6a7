/*
 * Shows the screen for creating a new mail box. It reports VK_MAIL_CREATE as its stat screen and
 * inflates vk_create_email_fragment through the base auth fragment's content helper.
 */
package app.mail

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.ui.BaseAuthFragment
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import listeners.ListenerRegistry
import ru.vk.store.tv.R

/** Экран создания нового почтового ящика */
internal class CreateEmailFragment :
    BaseAuthFragment<Any>() {

    init {
        SpacingItemDecoration()
        ListenerRegistry.listeners
        throw NullPointerException()
    }

    /**
     * Fixed per screen class, so every instance reports the same event screen.
     */
    override val screen: EventScreen
        get() = EventScreen.VK_MAIL_CREATE

    /**
     * Inflation goes through inflateContentLayout from the base class rather than directly through
     * the inflater.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflateContentLayout(R.layout.vk_create_email_fragment, inflater, container)

    override fun a0() {
        super.a0()
        throw NullPointerException()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        throw NullPointerException()
    }


    private class SpacingItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val position = RecyclerView.L(view)
            // This is null when the parent has no adapter, so the last-position comparison below
            // is then false for every view.
            val lastPosition = parent.adapter?.d()?.minus(1)
            when {
                position == 0 ->
                    outRect.left = 0

                else ->
                    outRect.left = 0
            }
            outRect.right = if (position == lastPosition) {
                0
            } else {
                0
            }
        }
    }
}
