/*
 * Reads tint colors and a blend mode from styled attributes, gathers the compound drawables into
 * the relative start/top/end/bottom slots, and tints them in place. Every tint pass reads
 * compoundDrawablesRelative and writes back through setCompoundDrawablesRelative, so the drawables
 * must be moved into those slots first. The all-sides color is applied before each side's own
 * color.
 */
package com.vk.auth.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import helpers.tintDrawable
import styleable.StyleableAttrs
import theme.ThemeWrapper

class VkAuthTintTextView(ctx: Context, set: AttributeSet?) : VkAuthTextView(ThemeWrapper.wrap(ctx), set, 0) {
    @JvmField
    val allSidesTint: Int
    @JvmField
    val startTint: Int
    @JvmField
    val topTint: Int
    @JvmField
    val endTint: Int
    @JvmField
    val bottomTint: Int
    @JvmField
    val tintMode: PorterDuff.Mode

    init {
        val array = context.obtainStyledAttributes(set, StyleableAttrs.tintTextView)
        try {
            // 0 is both the default color and the value that skips tinting later, so a fully
            // transparent tint cannot be requested.
            allSidesTint = array.getColor(0, 0)
            val allSides = array.getColor(6, 0)
            // Fallback chain: index 5, else index 3, else the value read from index 6, else 0;
            // with only index 6 set, start gets that color. endTint uses the same chain with
            // indices 2, 4 and 6.
            startTint = array.getColor(5, array.getColor(3, allSides))
            topTint = array.getColor(8, allSides)
            endTint = array.getColor(2, array.getColor(4, allSides))
            bottomTint = array.getColor(1, allSides)

            // Upper-casing lets "src_in" map to SRC_IN; a missing string fails requireNotNull and
            // an unknown name fails valueOf, and both fall back to SRC_ATOP.
            tintMode = try {
                PorterDuff.Mode.valueOf(requireNotNull(array.getString(7)).uppercase())
            } catch (e: Exception) {
                PorterDuff.Mode.SRC_ATOP
            }
        } finally {
            array.recycle()
        }

        val oldCompoundDrawables = compoundDrawables
        val compoundDrawables = compoundDrawablesRelative
        // A left or right drawable is copied into an empty start or end slot so it survives the
        // clearing of the absolute slots below.
        if (compoundDrawables[0] == null) {
            oldCompoundDrawables[0]?.let {
                compoundDrawables[0] = it
            }
        }
        if (compoundDrawables[2] == null) {
            oldCompoundDrawables[2]?.let {
                compoundDrawables[2] = it
            }
        }
        setCompoundDrawables(null, null, null, null)
        setCompoundDrawablesRelative(
            compoundDrawables[0],
            compoundDrawables[1],
            compoundDrawables[2],
            compoundDrawables[3]
        )

        if (allSidesTint != 0) {
            val drawables = compoundDrawablesRelative
            setCompoundDrawablesRelative(
                applyTint(drawables[0], allSidesTint),
                applyTint(drawables[1], allSidesTint),
                applyTint(drawables[2], allSidesTint),
                applyTint(drawables[3], allSidesTint)
            )
        }

        // Runs after the all-sides pass, so this color is applied to the start drawable last.
        if (startTint != 0) {
            val drawables = compoundDrawablesRelative
            setCompoundDrawablesRelative(
                applyTint(drawables[0], startTint),
                drawables[1],
                drawables[2],
                drawables[3]
            )
        }

        if (topTint != 0) {
            val drawables = compoundDrawablesRelative
            setCompoundDrawablesRelative(
                drawables[0],
                applyTint(drawables[1], topTint),
                drawables[2],
                drawables[3]
            )
        }

        if (endTint != 0) {
            val drawables = compoundDrawablesRelative
            setCompoundDrawablesRelative(
                drawables[0],
                drawables[1],
                applyTint(drawables[2], endTint),
                drawables[3]
            )
        }

        if (bottomTint != 0) {
            val drawables = compoundDrawablesRelative
            setCompoundDrawablesRelative(
                drawables[0],
                drawables[1],
                drawables[2],
                applyTint(drawables[3], bottomTint)
            )
        }
    }

    /**
     * Tints in place with tintMode and returns the same instance; null passes through, so empty
     * sides stay empty across every tint pass.
     */
    fun applyTint(drawable: Drawable?, tint: Int): Drawable? {
        return drawable?.also {
            it.tintDrawable(tint, tintMode)
        }
    }

}
