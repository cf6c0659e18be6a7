/*
 * Superapp activity for image previews. It builds an ImageParams with CENTER_INSIDE scaling when
 * constructed and reports that style should apply. Its onCreate and styleOverride run an
 * ActivityChecks call before throwing.
 */
package com.vk.superapp.browser.ui

import android.os.Bundle
import base.BaseSuperappActivity
import checks.ActivityChecks
import image.ImageParams
import image.ImageScaleType

class VkImagesPreviewActivity : BaseSuperappActivity() {

    init {
        ImageParams(0.0f, null, 0, null, ImageScaleType.CENTER_INSIDE, 0.0f, 0, 65407)
    }

    override fun styleOverride(): Boolean? {
        ActivityChecks.checkState()
        throw NullPointerException()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityChecks.checkCreate()
        throw NullPointerException()
    }

    override fun shouldApplyStyle(): Boolean = true
}
