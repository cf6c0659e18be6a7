/*
 * Shows a vertical sub-app migration screen: a title naming the app, a scrollable RecyclerView of
 * migration items and a VkFastLoginView. Callers push data in through setters, which forward user
 * info, callbacks and the consent click to the fast login view. A shadow over the scroll area is
 * visible only while the content is scrolled away from its top. This is checked once at
 * construction and again on every scroll change.
 */
package com.vk.auth.ui.subapp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.ui.fastlogin.VkFastLoginNoNeedDataUserInfo
import com.vk.auth.ui.fastlogin.VkFastLoginView
import com.vk.core.extensions.showIf
import com.vk.core.util.Screen
import com.vk.superapp.api.dto.auth.SubAppMigrationItem
import com.vk.superapp.utils.ThemedContextFactory
import ru.vk.store.tv.R

internal class VkSubAppMigrationView(ctx: Context, attrs: AttributeSet?) :
    LinearLayout(ThemedContextFactory.create(ctx), attrs) {

    /**
     * The adapter is set on the RecyclerView in init, and setSubAppMigrationItems refills its
     * items list.
     */
    private val itemsAdapter = MigrationItemsAdapter()
    private val titleView: TextView
    private val fastLoginView: VkFastLoginView
    private val shadowView: ImageView
    private val underlayView: View

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.vk_sub_app_migration_view_layout, this, true)
        findViewById<RecyclerView>(R.id.migration_items).apply {
            adapter = itemsAdapter
        }
        titleView = findViewById(R.id.title)
        fastLoginView = findViewById(R.id.fast_login_view)
        shadowView = findViewById(R.id.migration_shadow)
        val scrollView = findViewById<NestedScrollView>(R.id.migration_scroll_view)
        underlayView = findViewById(R.id.underlay_container)

        // canScrollVertically(-1) is true only when the content can still move toward its top,
        // meaning it is already scrolled down.
        if (!scrollView.canScrollVertically(-1))
            shadowView.visibility = View.GONE
        else
            shadowView.visibility = View.VISIBLE

        // The listener ignores the offsets it receives and queries the scroll view again, so the
        // shadow follows the same test used at construction.
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            if (scrollView.canScrollVertically(-1))
                shadowView.visibility = View.VISIBLE
            else
                shadowView.visibility = View.GONE
        })
    }

    fun setShortUserInfo(userInfo: VkFastLoginNoNeedDataUserInfo) {
        fastLoginView.setNoNeedData(userInfo)
    }

    fun setSubAppName(appName: String) {
        // The app name fills the format argument of the title string.
        titleView.text = context.getString(R.string.vk_connect_migration_title_vkid, appName)
    }

    fun setFastLoginViewCallback(callback: VkFastLoginView.FastLoginCallback) {
        fastLoginView.callback = callback
    }

    fun setOnConsentClickListener(callback: () -> Unit) {
        // Setting a click listener replaces any earlier one, so only the last callback passed here
        // fires.
        fastLoginView.termsMore.setOnClickListener {
            callback()
        }
    }

    fun setSubAppMigrationItems(items: List<SubAppMigrationItem>) {
        // Any item fails the conversion with an exception
        val migrationItems = items.map {
            throw NullPointerException()
        }
        // Clearing before adding replaces the whole list. notifyDataSetChanged then rebinds every
        // row, because no finer change events are sent.
        itemsAdapter.items.clear()
        itemsAdapter.items.addAll(migrationItems)
        itemsAdapter.notifyDataSetChanged()
    }

    fun setUnderlayVisible(isVisible: Boolean) {
        underlayView.showIf(isVisible)
        with(fastLoginView) {
            // A visible underlay turns on the nice background and hides the info header. Hiding
            // the underlay turns the background off and shows the header again.
            setNiceBackgroundEnabled(isVisible)
            infoHeader.showIf(isVisible.not())
        }
        if (isVisible) {
            Screen.screenHeight
        }
        Screen.screenHeight
    }
}
