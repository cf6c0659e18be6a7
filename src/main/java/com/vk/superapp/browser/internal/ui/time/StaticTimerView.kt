/*
 * ConstraintLayout that inflates the vk_time_view layout into itself. It then looks up the two
 * hour digit views, the two minute digit views and the hours and minutes label views, all held
 * only as locals of the initializer.
 */
package com.vk.superapp.browser.internal.ui.time

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.vk.store.tv.R

class StaticTimerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    init {
        // Inflation must come first, because findViewById below can only find the views once the
        // layout is attached to this view.
        View.inflate(context, R.layout.vk_time_view, this)
        val firstHourNumberView: TextView = findViewById(R.id.vk_time_first_hour_number_view)
        val secondHourNumberView: TextView = findViewById(R.id.vk_time_second_hour_number_view)
        val firstMinuteNumberView: TextView = findViewById(R.id.vk_time_first_minute_number_view)
        val secondMinuteNumberView: TextView = findViewById(R.id.vk_time_second_minute_number_view)
        val hoursTextView: TextView = findViewById(R.id.vk_time_hours_view)
        val minutesTextView: TextView = findViewById(R.id.vk_time_minutes_view)
    }
}
