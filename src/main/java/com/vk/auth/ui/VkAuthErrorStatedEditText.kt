/*
 * Edit text that shows an error appearance through a custom drawable state. setErrorState changes
 * a flag and requests a state refresh. onCreateDrawableState then merges state_error into the
 * view's state, so state-list drawables and colors that react to that state change.
 */
package com.vk.auth.ui

import android.content.Context
import android.util.AttributeSet

import app.auth.phone.BrandAwareEditText

import ru.vk.store.tv.R

import theme.ThemeWrapper

open class VkAuthErrorStatedEditText(context: Context, attrs: AttributeSet?) : BrandAwareEditText(ThemeWrapper.wrap(context), attrs) {

    private var errorState = false

    final override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return if (errorState) {
            // One extra slot is reserved so the single merged error state fits into the array.
            val drawableState = super.onCreateDrawableState(extraSpace + 1)
            mergeDrawableStates(drawableState, errorStateSet)
            drawableState
        } else {
            super.onCreateDrawableState(extraSpace)
        }
    }

    fun setErrorState(errorState: Boolean) {
        // Skipping unchanged values avoids needless drawable state refreshes.
        if (this.errorState != errorState) {
            this.errorState = errorState
            refreshDrawableState()
        }
    }

    companion object {
        private val errorStateSet = intArrayOf(R.attr.state_error)
    }
}
