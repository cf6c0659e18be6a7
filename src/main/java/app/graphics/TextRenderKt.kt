/*
 * Turns a group tree of ShapeItem and GroupItem nodes into drawable state in two ways. renderGroup
 * emits composables on every composition and reads per-node overrides from a map. populateSlot
 * builds a mutable tree of ShapeBuilder and ComposeSlot objects once. rememberParagraphBuilder
 * ties these together: it builds the slot tree, packs pixel and viewport sizes into Longs, builds
 * a tint filter with createColorFilter, and writes everything through updateState. Every size here
 * is a Long with two float bit patterns, width in the high half and height in the low half.
 */
package app.graphics

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import app.geometry.Size2
import app.util.ComposeLayouts
import app3.graphics.BlendModeFilters
import app3.graphics.BlendModeSupport
import app3.graphics.BlendModes
import app3.graphics.ColorFilterSpec
import app3.graphics.Colors
import app3.graphics.ParagraphStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity

/**
 * Рендерит дочерние узлы группы в Compose.
 *
 * Для каждого узла вызывает [ComposeLayouts.Shape] (для [ShapeItem])
 * или [ComposeLayouts.drawLabeledItem] (для [GroupItem]). Значения берутся
 * из [ValueSource] узла в `values` (по id узла), иначе — из значений по умолчанию.
 *
 * Вложенные группы рендерятся рекурсивно через group lambda.
 */
@Composable
fun renderGroup(group: GroupItem, values: Map<String, ValueSource>) {
    // Children are visited in list order, and any item that is neither ShapeItem nor GroupItem is
    // skipped by the else branch.
    group.items.forEach { item ->
        when (item) {
            is ShapeItem -> {
                // Overrides are looked up by the item's own id in one flat map, and a fresh
                // DefaultValues is used when the id has no entry.
                val v = values[item.id] ?: DefaultValues()
                // Arguments are positional: width feeds path data, x and y feed fill and fill
                // alpha, z and w feed stroke and stroke alpha, and h feeds stroke width.
                // strokeCap, strokeJoin and strokeMiter bypass resolve and come straight from the
                // item.
                ComposeLayouts.Shape(
                    v.resolve(ItemProperty.PathData, item.width),
                    item.label,
                    item.id,
                    v.resolve(ItemProperty.Fill, item.x),
                    v.resolve(ItemProperty.FillAlpha, item.y),
                    v.resolve(ItemProperty.Stroke, item.z),
                    v.resolve(ItemProperty.StrokeAlpha, item.w),
                    v.resolve(ItemProperty.StrokeWidth, item.h),
                    item.strokeCap,
                    item.strokeJoin,
                    item.strokeMiter,
                    v.resolve(ItemProperty.TrimStart, item.trimStart),
                    v.resolve(ItemProperty.TrimEnd, item.trimEnd),
                    v.resolve(ItemProperty.TrimOffset, item.trimOffset),
                )
            }
            is GroupItem -> {
                // Groups fall back to OtherDefaults instead of DefaultValues.
                val v = values[item.id] ?: OtherDefaults()
                // Group fields are reused for transforms: width is rotation, y and z are scale,
                // and w and h are translation, while x is not read.
                val rotation = v.resolve(ItemProperty.Rotation, item.width)
                val scaleX = v.resolve(ItemProperty.ScaleX, item.y)
                val scaleY = v.resolve(ItemProperty.ScaleY, item.z)
                val translateX = v.resolve(ItemProperty.TranslateX, item.w)
                val translateY = v.resolve(ItemProperty.TranslateY, item.h)
                // The trailing lambda calls renderGroup again with the same values map, so nested
                // ids share one lookup table and recursion depth equals nesting depth.
                ComposeLayouts.drawLabeledItem(
                    item.id,
                    rotation,
                    v.resolve(ItemProperty.PivotX, item.pivotX),
                    v.resolve(ItemProperty.PivotY, item.pivotY),
                    scaleX,
                    scaleY,
                    translateX,
                    translateY,
                    v.resolve(ItemProperty.PathData, item.clipPathData),
                ) { renderGroup(item, values) }
            }
            else -> {}
        }
    }
}

/**
 * Записывает размер, флаг зеркалирования, colorFilter, размер viewport
 * и имя в mutable-состояния paragraph'а.
 */
fun ParagraphBuilder.updateState(cornerRadiusPx: Long, textSizePx: Long, alignment: String, perspective: ParagraphStyle?, isLayer: Boolean) {
    (size).value = Size2(cornerRadiusPx)
    (mirrored).value = isLayer
    // Size and mirroring are written on the builder itself, while the color filter, viewport size
    // and name go to its component.
    val target = component
    (target.colorFilter).value = perspective
    (target.viewportSize).value = Size2(textSizePx)
    // name is assigned directly, not through a .value holder like the other fields.
    target.name = alignment
}

/**
 * Создаёт [ColorFilterSpec] по цвету и режиму тонировки.
 *
 * Для цвета 16L фильтр не создаётся и возвращается null.
 * Для API 29+ фильтр строится через BlendMode, иначе — через PorterDuff.Mode.
 */
fun createColorFilter(
    tintMode: Int,
    tintColor: Long,
): ColorFilterSpec? {
    // Any tintColor other than 16L gets a filter; for 16L the result is null, which updateState
    // then stores as the color filter.
    return if (tintColor != 16L) {
        // Q is API 29, where the BlendMode path is used.
        val colorFilter: ColorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeSupport.check()
            BlendModeFilters.create(
                Colors.toArgb(tintColor),
                BlendModes.toBlendMode(tintMode)
            )
        } else {
            // Below API 29 the tint mode is mapped to a PorterDuff.Mode instead.
            val color = Colors.toArgb(tintColor)
            val mode: PorterDuff.Mode = BlendModes.toPorterDuffMode(tintMode)
            PorterDuffColorFilter(color, mode)
        }
        // The spec keeps the raw tintColor and tintMode together with the built filter.
        ColorFilterSpec(
            tintColor,
            tintMode,
            colorFilter
        )
    } else null
}

/**
 * Рекурсивно заполняет [ComposeSlot] `slot` дочерними узлами группы:
 * пути становятся [ShapeBuilder]'ами, группы — вложенными [ComposeSlot]'ами.
 * Каждый дочерний узел вставляется по своему индексу.
 */
fun populateSlot(slot: ComposeSlot, group: GroupItem) {
    // The child's index is its insertion position, so slot order follows the order of items.
    group.items.forEachIndexed { index, item ->
        when (item) {
            is ShapeItem -> {
                // Fields map as in renderGroup: width becomes path data, label becomes the fill
                // type, and x, y, z, w, h become fill, fill alpha, stroke, stroke alpha and stroke
                // width.
                val shape = ShapeBuilder()
                shape.pathData = item.width
                shape.pathDataDirty = true
                shape.invalidate()
                shape.path.setFillType(item.label)
                shape.invalidate()
                shape.invalidate()
                shape.fill = item.x
                shape.invalidate()
                shape.fillAlpha = item.y
                shape.invalidate()
                shape.stroke = item.z
                shape.invalidate()
                shape.strokeAlpha = item.w
                shape.invalidate()
                shape.strokeWidth = item.h
                // Stroke width, cap, join and miter each set strokeDirty and then invalidate, the
                // same sequence FloatSetterLambda uses for the miter.
                shape.strokeDirty = true
                shape.invalidate()
                shape.strokeCap = item.strokeCap
                shape.strokeDirty = true
                shape.invalidate()
                shape.strokeJoin = item.strokeJoin
                shape.strokeDirty = true
                shape.invalidate()
                shape.strokeMiter = item.strokeMiter
                shape.strokeDirty = true
                shape.invalidate()
                // The three trim values each set trimDirty before invalidating.
                shape.trimStart = item.trimStart
                shape.trimDirty = true
                shape.invalidate()
                shape.trimEnd = item.trimEnd
                shape.trimDirty = true
                shape.invalidate()
                shape.trimOffset = item.trimOffset
                shape.trimDirty = true
                shape.invalidate()
                slot.at(index, shape)
            }
            is GroupItem -> {
                // Transform fields set transformDirty and the clip path sets clipDirty, so each
                // category is tracked by its own flag.
                val grp = ComposeSlot()
                grp.name = item.id
                grp.invalidate()
                grp.rotation = item.width
                grp.transformDirty = true
                grp.invalidate()
                grp.scaleX = item.y
                grp.transformDirty = true
                grp.invalidate()
                grp.scaleY = item.z
                grp.transformDirty = true
                grp.invalidate()
                grp.translateX = item.w
                grp.transformDirty = true
                grp.invalidate()
                grp.translateY = item.h
                grp.transformDirty = true
                grp.invalidate()
                grp.pivotX = item.pivotX
                grp.transformDirty = true
                grp.invalidate()
                grp.pivotY = item.pivotY
                grp.transformDirty = true
                grp.invalidate()
                grp.clipPathData = item.clipPathData
                grp.clipDirty = true
                grp.invalidate()
                // The child slot is filled recursively before it is inserted into its parent.
                populateSlot(grp, item)
                slot.at(index, grp)
            }
        }
    }
}

/**
 * Упаковывает ширину и высоту в один Long: ширина — в старших 32 битах,
 * высота — в младших (как raw bits float).
 *
 * Если `width` или `height` равны NaN, берётся соответствующая половина `fallback`.
 */
fun packSize(width: Float, height: Float, fallback: Long): Long {
    // When width is NaN, the width is taken from fallback's high 32 bits read as a float.
    val w = if (width.isNaN()) Float.fromBits((fallback shr 32).toInt()) else width
    val h = if (height.isNaN()) Float.fromBits((fallback and 0xFFFFFFFFL).toInt()) else height
    // toLong sign-extends, so without the mask a height with its sign bit set would fill the high
    // half with ones. Example: width NaN, height 10f and a fallback packing (48f, 48f) give high
    // bits of 48f and low bits of 10f.
    return (w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xFFFFFFFFL)
}

/**
 * Создаёт и запоминает [ParagraphBuilder] по описанию; пересоздаётся при смене
 * `cacheKey` описания или плотности экрана.
 */
@Composable
fun rememberParagraphBuilder(description: ParagraphDescription): ParagraphBuilder {
    // Density is read during composition, so it also takes part in the remember key.
    val density = LocalDensity.current
    // cacheKey и плотность упакованы в один Long как ключ remember
    val key = (description.cacheKey.toRawBits().toLong() shl 32) or
        (density.density.toRawBits().toLong() and 0xFFFFFFFFL)
    // Only cacheKey and density form the key. Other description fields that change while cacheKey
    // stays the same reuse the old builder.
    return remember(key) {
        val root = ComposeSlot()
        populateSlot(root, description.root)
        // Default dp sizes become pixels, so 24.dp at density 2 gives 48 px.
        val widthPx = with(density) { description.defaultWidth.toPx() }
        val heightPx = with(density) { description.defaultHeight.toPx() }
        val sizePx = (widthPx.toRawBits().toLong() shl 32) or (heightPx.toRawBits().toLong() and 0xFFFFFFFFL)
        // The pixel size is the fallback, so a NaN viewport width becomes the pixel width, for
        // example 48.
        val viewportSize = packSize(description.viewportWidth, description.viewportHeight, sizePx)
        val builder = ParagraphBuilder(root)
        builder.updateState(
            sizePx,
            viewportSize,
            description.name,
            createColorFilter(description.tintMode, description.tintColor),
            description.autoMirror
        )
        // The same builder instance is returned on every recomposition until the key changes.
        builder
    }
}
