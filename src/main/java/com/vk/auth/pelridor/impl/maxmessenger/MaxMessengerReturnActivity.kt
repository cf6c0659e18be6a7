/*
 * Screen that launches, reads its deeplink content from the launching intent and then closes at
 * once. It does not lay out any UI of its own.
 */
package com.vk.auth.pelridor.impl.maxmessenger

import android.os.Bundle

import activity.BaseActivity

import content.MaxMessengerContent

import utils.fastLazy

class MaxMessengerReturnActivity : BaseActivity() {

    private val contentLazy: Lazy<MaxMessengerContent> = fastLazy { parseDeeplinkContentOf<MaxMessengerReturnActivity>(intent) }
    override val screenName: String
        get() = "MaxMessengerReturnActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading value runs the lazy initializer now, so the intent is processed before finish();
        // the result is discarded.
        contentLazy.value

        finish()
    }

    companion object {
        const val defaultCode: Int = 0
    }
}
