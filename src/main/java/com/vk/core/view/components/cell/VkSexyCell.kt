/*
 * Builds a horizontal cell from three optional containers: a left row for before slots, a vertical
 * middle column and a right row for after slots. Each container is created lazily on first use and
 * placed at a fixed position among the cell's children. Setting size, align or any slot group
 * re-applies sizing and gravity to every slot currently held, so the order in which these
 * properties are assigned does not change the final look. The cell also widens the hit area of one
 * optional view with a touch delegate, which is recomputed after each layout and each after
 * change.
 */
package com.vk.core.view.components.cell

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.TouchDelegate
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import containers.CellLayout
import app.dialog2.Dismissible
import params.linearLayoutParams
import ru.vk.store.tv.R
import slots.Slot
import units.dp
import views.dimenPx
import views.resolveThemeDrawable
import views.setMarginEnd
import views.setMarginStart
import views.setPaddingStartEnd
import views.setPaddingVertical

internal class VkSexyCell @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : CellLayout(context, attrs, 0), Dismissible {
  
  /**
   * Changing size resizes all slots and recomputes the default vertical padding. It also rewrites
   * the end margin of each before slot: M maps to spacing l, L to xl and XL to 2xl.
   */
  var size: Slot.Size = Slot.Size.M
    set(value) {
      field = value

      applySize()
      applyVerticalPadding()

      ensureLeftLayout()
      before?.slots?.forEach { item ->
        val view = item.view
        view.setMarginEnd(
          when (size) {
            Slot.Size.M -> dimenPx(R.dimen.vk_ui_spacing_size_l, context)
            Slot.Size.L -> dimenPx(R.dimen.vk_ui_spacing_size_xl, context)
            Slot.Size.XL -> dimenPx(R.dimen.vk_ui_spacing_size2_xl, context)
          }
        )
      }

      ensureRightLayout()
      // After slots keep zero horizontal margins at every size.
      after?.slots?.forEach { item ->
        item.view.setMarginStart(0)
        item.view.setMarginEnd(0)
      }
    }

  var align: Slot.Align = Slot.Align.Middle
    set(value) {
      field = value

      applyGravity()
    }

  private var rightLayout: LinearLayout? = null
  private var leftLayout: LinearLayout? = null
  private var middleLayout: LinearLayout? = null

  /**
   * Setting before rebuilds the left row from scratch. The row is hidden when the value is null,
   * every previous child is removed, and each slot view is re-added with the size-dependent end
   * margin.
   */
  var before: Before? = null
    set(value) {
      field = value
      val layout = ensureLeftLayout()
      layout.isVisible = value != null
      layout.removeAllViews()

      if (value != null) {
        applySize()
        applyGravity()

        value.slots.forEach { slot ->
          val params = linearLayoutParams(
            marginEnd = when (size) {
              Slot.Size.M -> dimenPx(R.dimen.vk_ui_spacing_size_l, layout.context)
              Slot.Size.L -> dimenPx(R.dimen.vk_ui_spacing_size_xl, layout.context)
              Slot.Size.XL -> dimenPx(R.dimen.vk_ui_spacing_size2_xl, layout.context)
            }
          )

          layout.addView(slot.view, params)
        }
      }
    }

  var middle: Middle? = null
    set(value) {
      field = value

      // The middle column is created once and inserted just after the left row. When the left row
      // does not exist yet, indexOfChild returns -1, so the column lands at index 0.
      val layout = middleLayout ?: run {
        val gr = LinearLayout(context).apply {
          id = R.id.ds_internal_cell_middle
          clipChildren = false
          orientation = LinearLayout.VERTICAL
        }

        middleLayout = gr
        addView(
          gr,
          indexOfChild(leftLayout) + 1,
          CellLayout.LayoutParams(linearLayoutParams()).apply {
            adaptivity = CellLayout.LayoutParams.Adaptivity.GROW_SHRINK
          }
        )

        gr
      }

      layout.isVisible = value != null
      layout.removeAllViews()

      if (value != null) {
        applySize()
        applyGravity()

        // Order inside the column is fixed: slot1 comes first, then slot2 with spacing s above it,
        // then the buttons slot with spacing m above it. Absent optional slots add nothing.
        layout.addView(value.slot1.view)
        value.slot2?.view?.let { view ->
          layout.addView(
            view,
            linearLayoutParams(
              marginTop = dimenPx(R.dimen.vk_ui_spacing_size_s, layout.context)
            )
          )
        }

        value.buttonsSlot?.view?.let { view ->
          layout.addView(
            view,
            linearLayoutParams(
              marginTop = dimenPx(R.dimen.vk_ui_spacing_size_m, layout.context)
            )
          )
        }
      }
    }

  /**
   * When set, this value replaces the size-based vertical padding. Setting it to null restores the
   * default, which is xs for M and m for L and XL.
   */
  internal var customVerticalPaddings: Int? = null
    set(value) {
      field = value

      applyVerticalPadding()
    }

  /**
   * The delegate is recomputed as soon as the view is assigned, and again in onLayout once sizes
   * are known.
   */
  internal var legacyMoreTouchDelegateView: View? = null
    set(value) {
      field = value

      updateTouchDelegate()
    }

  var after: After? = null
    set(value) {
      field = value

      value?.slots?.forEach { }
      val layout = ensureRightLayout()
      layout.isVisible = value != null


      // Unlike before, children that are still in the new slot list stay attached, and only views
      // no longer listed are removed. The loop runs from the last index so that removals do not
      // shift indices it has yet to visit.
      val viewsFromSlots = value?.slots?.map { it.view } ?: emptyList()
      for (i in (layout.childCount - 1) downTo 0) {
        val view = layout.getChildAt(i)
        if (viewsFromSlots.contains(view).not()) {
          layout.removeViewAt(i)
        }
      }

      if (value != null) {
        applySize()
        applyGravity()

        value.slots.forEachIndexed { index, item ->
          val params = linearLayoutParams(
            marginStart = 0,
            marginEnd = 0,
          )


          // A view already in the row only gets fresh layout params, so it is not removed and
          // re-added.
          if (item.view.parent == layout) {
            item.view.layoutParams = params
          } else {
            layout.addView(item.view, params)
          }
        }
      }

      // Once a child is out of place, move it and all following ones to the end to follow the slots order
      var spoil = false
      // For example, children [A, C, B] with slots [A, B, C]: index 0 matches, but index 1 holds
      // C, so B and then C are brought to the end, giving [A, B, C].
      viewsFromSlots.forEachIndexed { index, view ->
        if (spoil || (layout.getChildAt(index) != view)) {
          spoil = true
        }
        if (spoil) layout.bringChildToFront(view)
      }

      updateTouchDelegate()
    }

  data class Before(val slots: List<Slot<*>>)
  data class Middle(
    val slot1: Slot<*>,
    val slot2: Slot<*>?,
    val buttonsSlot: Slot<*>?,
  )
  data class After(val slots: List<Slot<*>>)

  /**
   * Dismisses every slot held across all three groups.
   */
  override fun dismiss() {
    before?.slots?.forEach { it.dismiss() }
    middle?.slot1?.dismiss()
    middle?.slot2?.dismiss()
    middle?.buttonsSlot?.dismiss()
    after?.slots?.forEach { it.dismiss() }
  }

  /**
   * Creates the right row once and appends it as the last child.
   */
  private fun ensureRightLayout(): LinearLayout {
    val layout = rightLayout

    if (layout != null) {
      return layout
    }

    val gr = LinearLayout(context).apply {
      id = R.id.ds_internal_cell_right
      this@VkSexyCell.orientation = LinearLayout.HORIZONTAL
    }

    rightLayout = gr

    addView(gr, linearLayoutParams())

    return gr
  }

  /**
   * Creates the left row once and always inserts it at index 0, with spacing s above and below.
   */
  private fun ensureLeftLayout(): LinearLayout {
    val layout = leftLayout

    if (layout != null) {
      return layout
    }

    val gr = LinearLayout(context).apply {
      id = R.id.ds_internal_cell_left
      orientation = LinearLayout.HORIZONTAL
      clipChildren = false
    }

    leftLayout = gr

    val spacingValue = dimenPx(R.dimen.vk_ui_spacing_size_s, context)
    addView(
      gr,
      0,
      linearLayoutParams(
        marginTop = spacingValue,
        marginBottom = spacingValue,
      )
    )

    return gr
  }

  /**
   * Align maps to one gravity, which is applied to the cell and to each container that exists.
   */
  private fun applyGravity() {
    val newGravity = when (align) {
      Slot.Align.Middle -> Gravity.CENTER_VERTICAL
      Slot.Align.Top -> Gravity.TOP
    }

    gravity = newGravity
    leftLayout?.gravity = newGravity
    middleLayout?.gravity = newGravity
    rightLayout?.gravity = newGravity
  }

  private fun updateTouchDelegate() {
    // The old delegate is cleared first, so every early return leaves the cell without one.
    touchDelegate = null

    val view = legacyMoreTouchDelegateView ?: return
    // Views that are hidden or not yet measured get no delegate.
    if (view.isShown.not() || view.width == 0 || view.height == 0) return

    // The loop ends at this cell or at the first parent that is not a View, and only the first
    // case qualifies.
    var parent = view.parent

    // The view has to be a descendant of this cell
    while (parent is View && parent != this) {
      parent = parent.parent
    }

    if (parent != this) {
      return
    }

    val tmpRect = Rect().apply {
      view.getDrawingRect(this)
      this@VkSexyCell.offsetDescendantRectToMyCoords(view, this)
    }

    val minSize = 44 dp context
    // Each side is grown up to 44 dp, and an odd extra pixel goes to the right or bottom. For
    // example, width 31 with minSize 44 gives diff 13, so left moves out by 6 and right by 7.
    val widthDiff = (minSize - tmpRect.width()).takeIf { it > 0 } ?: 0
    tmpRect.left -= widthDiff / 2
    tmpRect.right += widthDiff - widthDiff / 2

    val heightDiff = (minSize - tmpRect.height()).takeIf { it > 0 } ?: 0
    tmpRect.top -= heightDiff / 2
    tmpRect.bottom += heightDiff - heightDiff / 2

    val parentWidth = width
    val parentHeight = height

    // The grown area is kept inside the cell. If it is at least as wide as the cell, it spans the
    // full width; otherwise it is shifted back inside without shrinking. The same rule applies
    // vertically.
    if (tmpRect.width() >= parentWidth) {
      tmpRect.left = 0
      tmpRect.right = parentWidth
    } else {
      if (tmpRect.left < 0) tmpRect.offset(-tmpRect.left, 0)
      if (tmpRect.right > parentWidth) tmpRect.offset(parentWidth - tmpRect.right, 0)
    }

    if (tmpRect.height() >= parentHeight) {
      tmpRect.top = 0
      tmpRect.bottom = parentHeight
    } else {
      if (tmpRect.top < 0) tmpRect.offset(0, -tmpRect.top)
      if (tmpRect.bottom > parentHeight) tmpRect.offset(0, parentHeight - tmpRect.bottom)
    }

    touchDelegate = TouchDelegate(tmpRect, view)
  }

  private fun applySize() {
    val size = size
    before?.slots?.forEach { it.updateSize(size) }
    middle?.let { m ->
      m.slot1.updateSize(size)
      m.slot2?.updateSize(size)
      m.buttonsSlot?.updateSize(size)
    }
    after?.slots?.forEach { it.updateSize(size) }
  }

  private fun applyVerticalPadding() {
    val paddingValue = customVerticalPaddings ?: dimenPx(
      when (size) {
        Slot.Size.M -> R.dimen.vk_ui_spacing_size_xs
        Slot.Size.L, Slot.Size.XL -> R.dimen.vk_ui_spacing_size_m
      },
      context
    )
    setPaddingVertical(paddingValue)
  }

  /**
   * Child positions and sizes settle during layout, so the delegate rectangle is rebuilt here.
   */
  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)

    updateTouchDelegate()
  }

  /**
   * This only affects the right row if it already exists. The existing params are wrapped in new
   * CellLayout params that carry the given adaptivity.
   */
  internal fun setAfterAdaptivity(adaptivity: CellLayout.LayoutParams.Adaptivity) {
    rightLayout?.let {
      it.layoutParams = CellLayout.LayoutParams(it.layoutParams).also { params ->
        params.adaptivity = adaptivity
      }
    }
  }

  init {
    orientation = HORIZONTAL
    orientation = HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL

    // Both horizontal insets use spacing 2xl. The theme's selectable item background gives press
    // feedback.
    val insets = dimenPx(R.dimen.vk_ui_spacing_size2_xl, context)
    setPaddingStartEnd(insets, insets)
    applyVerticalPadding()
    
    background = resolveThemeDrawable(R.attr.selectableItemBackground, context)
  }
}
