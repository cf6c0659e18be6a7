package com.vk.superapp.api.dto.story

import android.app.Application
import android.os.Parcel
import com.vk.superapp.api.dto.story.actions.WebActionText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Mini-app story DTOs: a clickable zone goes through a Parcel with its polymorphic action
// and its points, and the action's nullable font size keeps its value or its absence.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebClickableZoneTest {
    private fun roundTrip(zone: WebClickableZone): WebClickableZone? {
        val parcel = Parcel.obtain()
        try {
            zone.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return WebClickableZone.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun zoneSurvivesParcelWithActionAndPoints() {
        for (fontSize in listOf(null, 18.5f)) {
            val zone = WebClickableZone(
                "text",
                WebActionText("hi", "bold", null, "center", null, fontSize),
                listOf(WebClickablePoint(1, 2), WebClickablePoint(30, 40)),
            )
            assertEquals(zone, roundTrip(zone))
        }
    }
}
