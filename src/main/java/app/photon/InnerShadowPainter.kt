/*
 * Draws a button's animated glow and two inner edge effects, a highlight and a shadow, onto the
 * native Android canvas from motion frames of an IxleNixMotion controller. drawInnerShadow paints
 * a centred blurred glow, and updateShadows runs createShadow twice, passing each pass's colour
 * through the shared layerColor field. Blurred Paint objects and their pixel radii are kept
 * between frames and rebuilt only when a radius changes. Scratch paths, rects and paints are
 * reused on each call, and currentState chooses the frame to draw from the controller's state.
 */
package app.photon

import android.graphics.BlurMaskFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.SystemClock
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import app.effect.LayerBlurDrawer
import app.effect.ShadowStyle
import app.ixlenix.MotionPhase
import app.ixlenix.IxleNixMotion
import app.ixlenix.IxleNixMotionFrame
import app.ixlenix.PhotonMotionMath
import app.ixlenix.timedBezierProgress
import ui.ButtonAppearance
import ui.ButtonStyle
import ui.ButtonTrigger
import kotlin.math.min

class InnerShadowPainter(
	val controller: IxleNixMotion,
	val transientOutputBlurState: LayerBlurDrawer,
	var backgroundShadowColor: ShadowStyle?,
	var variant: ButtonStyle?,
	var highlightColor: Long,
	var shadowColor: Color,
	var dark: Boolean,
	var initialMotion: ButtonTrigger,
) {

	var depth = 0
	var shadowStyle: ShadowStyle? = null

	/**
	 * Cached glow paint and the pixel radius its mask filter was built for; the NaN start forces a
	 * build on first use, because NaN never equals a radius.
	 */
	var blurPaint: Paint? = null
	var blurRadius = Float.NaN

	/**
	 * Per-pass caches for createShadow, passed back in by updateShadows as fillPaint and deltaY.
	 */
	var highlightLayerPaint: Paint? = null
	var highlightBlurRadius = Float.NaN
	var shadowLayerPaint: Paint? = null
	var shadowBlurRadius = Float.NaN
	private var layerColor = Color.Black

	fun drawInnerShadow(
		drawScope: DrawScope,
		outline: Outline,
		animationState: IxleNixMotionFrame
	) {
		val lastOutput = PhotonMotionMath.applyPressScale(animationState.glowAlpha, dark)
		// Alpha after applyPressScale; at zero or below nothing is drawn and the cached paint is
		// left as it is.
		if (lastOutput <= 0f) return
		val sceneSize = Size(
			drawScope.size.width * animationState.glowScaleX,
			drawScope.size.height * animationState.glowScaleY
		)
		// Centres the scaled rect: width 200 at glowScaleX 0.9 gives 180, so left is 10.
		val left = (drawScope.size.width - sceneSize.width) / 2f
		val top = (drawScope.size.height - sceneSize.height) / 2f
		val paint = blurPaint ?: Paint().apply {
			isAntiAlias = true
			blurPaint = this
		}
		// Inward ramp uses black. Outward ramp blends from black toward the effect colour by a
		// timed Bezier progress from phaseStartTime, and stays black for Overlay. Other phases use
		// shadowColor.
		val localOutputColor = when (controller.phase) {
			MotionPhase.InwardRamp -> Color.Black
			MotionPhase.OutwardRamp -> {
				val base = Color.Black
				val appearance = controller.appearance
				val effectColor = if (appearance == ButtonAppearance.Neutral) {
					PhotonMotionMath.color
				} else {
					shadowColor
				}
				val progress = if (appearance == ButtonAppearance.Overlay) {
					0f
				} else {
					controller.phaseStartTime.timedBezierProgress(250L, 535L, 0.33f, 0.0f, 0.67f)
				}
				lerp(base, effectColor, progress)
			}

			else -> shadowColor
		}
		paint.color = localOutputColor.copy(alpha = lastOutput).toArgb()
		val radiusPx = animationState.glowBlur * drawScope.density
		// The BlurMaskFilter is rebuilt only when the pixel radius changes; a zero radius removes
		// it for a hard edge.
		if (blurRadius != radiusPx) {
			blurRadius = radiusPx
			paint.maskFilter = if (radiusPx > 0f) {
				BlurMaskFilter(
					radiusPx,
					BlurMaskFilter.Blur.NORMAL
				)
			} else {
				null
			}
		}
		// Only the top-left horizontal radius is used, for every corner; non-rounded outlines get
		// square corners.
		val cornerRadius = when (outline) {
			is Outline.Rounded -> outline.roundRect.topLeftCornerRadius.x
			else -> 0f
		}
		val right = left + sceneSize.width
		val bottom = top + sceneSize.height
		drawScope.drawContext.canvas.nativeCanvas
			.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, paint)
	}

	fun createShadow(
		env: DrawScope,
		shape: AndroidPath,
		cornerRadius: Float?,
		opacity: Float,
		offsetX: Float,
		offsetY: Float,
		fillPaint: Paint?,
		deltaY: Float
	): AnimatedInnerShadowPaint {
		// offsetX is the cutout inset and offsetY the blur radius, both in dp. If any input is not
		// positive, nothing is drawn and the caller's cached paint and radius come back unchanged.
		if (opacity <= 0f || offsetX <= 0f || offsetY <= 0f) {
			return AnimatedInnerShadowPaint(fillPaint, deltaY)
		}
		val offsetXPx = offsetX * env.density
		val offsetYPx = offsetY * env.density
		// The cached paint is reused only if its radius matches: offsetY 4 at density 2.5 is 10
		// px, so a cached deltaY of 10 keeps it.
		val paint: Paint = if (fillPaint == null || deltaY != offsetYPx) {
			Paint(Paint.ANTI_ALIAS_FLAG).apply {
				style = Paint.Style.FILL
				maskFilter = BlurMaskFilter(
					offsetYPx,
					BlurMaskFilter.Blur.NORMAL
				)
			}
		} else {
			fillPaint
		}
		val shadowColor = layerColor
		paint.color = shadowColor.copy(alpha = opacity).toArgb()
		val innerInset = 1.0f
		val bounds = shape.getBounds()
		val shapeRect = bounds
		val bl = shapeRect.left
		val br = shapeRect.bottom
		val tr = shapeRect.right
		val tl = shapeRect.top
		// The layer reaches one blur radius past the shape so the blur is not clipped, but stays
		// inside the draw area.
		val saveLeft = (bl - offsetYPx).coerceAtLeast(0f)
		val saveTop = (tl - offsetYPx).coerceAtLeast(0f)
		val saveRight = (tr + offsetYPx).coerceAtMost(env.size.width)
		val saveBottom = (br + offsetYPx).coerceAtMost(env.size.height)
		val shapeWidth = tr - bl
		val shapeHeight = br - tl
		// Caps the inset at half the smaller side minus 1 px: a 100x40 shape allows at most 19, so
		// an inset of 24 px becomes 19.
		val maxInner = (min(shapeWidth, shapeHeight) / 2f - innerInset).coerceAtLeast(0f)
		val inset = offsetXPx.coerceIn(0f, maxInner)
		val expandedPath = shape.internalPath
		val cutoutPath = outlinePath.apply { reset() }
		// With a corner radius, the bounds are inset and the radius shrinks by the inset, never
		// below zero.
		if (cornerRadius != null) {
			val cutoutRect = tempRect.apply { set(bl, tl, tr, br) }
			cutoutRect.inset(inset, inset)
			val cutoutCornerRadius = (cornerRadius - inset).coerceAtLeast(0f)
			cutoutPath.addRoundRect(
				cutoutRect,
				cutoutCornerRadius,
				cutoutCornerRadius,
				Path.Direction.CW
			)
		} else {
			cutoutPath.set(expandedPath)
			// Generic outlines scale a copy of the path about its centre so each side moves in by
			// the inset: width 100 with inset 19 gives scale 0.62.
			val scaleX = ((shapeWidth - inset * 2f) / shapeWidth).coerceAtLeast(0f)
			val scaleY = ((shapeHeight - inset * 2f) / shapeHeight).coerceAtLeast(0f)
			val pivotX = (bl + tr) / 2f
			val pivotY = (tl + br) / 2f
			cutoutPath.transform(scaleMatrix.apply { setScale(scaleX, scaleY, pivotX, pivotY) })
		}
		// This fill has the pass colour and alpha but no blur, so the outline is filled with hard
		// edges.
		val shadowShapePaint = shapePaint.apply {
			reset()
			isAntiAlias = true
			style = Paint.Style.FILL
			color = paint.color
		}
		val clearCutoutPaint = cutoutPaint.apply {
			reset()
			isAntiAlias = true
			style = Paint.Style.FILL
			color = shadowColor.toArgb()
			// The cutout carries the blur and draws with DST_OUT, erasing the layer by its
			// coverage, so the blur sets how soft the remaining rim is.
			maskFilter = paint.maskFilter
			xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
		}
		// fill the outline, then punch out the blurred inner shape to leave only the inner edge
		val canvas = env.drawContext.canvas.nativeCanvas
		val saveId = canvas.saveLayer(saveLeft, saveTop, saveRight, saveBottom, layerPaint)
		try {
			canvas.drawPath(expandedPath, shadowShapePaint)
			canvas.drawPath(cutoutPath, clearCutoutPaint)
		} finally {
			// Restoring composites the layer onto the canvas, and the finally block does it even
			// if a draw throws.
			canvas.restoreToCount(saveId)
			clearCutoutPaint.xfermode = null
		}
		return AnimatedInnerShadowPaint(
			paint,
			offsetYPx
		)
	}

	/**
	 * Order matters: createShadow reads layerColor, so it must be set to the right colour before
	 * each pass.
	 */
	fun updateShadows(
		drawScope: DrawScope,
		outlineType: Outline,
		shapePath: AndroidPath,
		animationState: IxleNixMotionFrame
	) {
		// Rectangle gets radius 0 so it takes the rounded-rect cutout; only Generic outlines use
		// path scaling.
		val cornerRadius = when (outlineType) {
			is Outline.Rectangle -> 0f
			is Outline.Rounded -> outlineType.roundRect.topLeftCornerRadius.x
			is Outline.Generic -> null
		}
		// highlightColor is read as a packed Compose colour value.
		layerColor = Color(highlightColor.toULong())
		val highlight = createShadow(
			drawScope,
			shapePath,
			cornerRadius,
			PhotonMotionMath.applyPressScale(animationState.highlightAlpha, dark),
			animationState.highlightInset,
			animationState.highlightBlur,
			highlightLayerPaint,
			highlightBlurRadius
		)
		highlightLayerPaint = highlight.paint
		highlightBlurRadius = highlight.blurRadiusPx
		layerColor = Color.Black
		val shadow = createShadow(
			drawScope,
			shapePath,
			cornerRadius,
			PhotonMotionMath.applyPressScale(animationState.shadowAlpha, dark),
			animationState.shadowInset,
			animationState.shadowBlur,
			shadowLayerPaint,
			shadowBlurRadius
		)
		shadowLayerPaint = shadow.paint
		shadowBlurRadius = shadow.blurRadiusPx
	}

	/**
	 * Scratch objects reused by every createShadow call instead of allocating while drawing.
	 */
	val outlinePath = Path()
	val tempRect = RectF()
	val scaleMatrix = Matrix()
	val layerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
	val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG)
	val cutoutPaint = Paint(Paint.ANTI_ALIAS_FLAG)

	var currentFrame: IxleNixMotionFrame? = null
	var currentOutput: IxleNixMotionFrame? = null
	var motionVersion = controller.clickCount
	var isAnimating = false
	var lastUpdateTimeMillis = 0L

	/**
	 * Returns the cached output while the controller holds the identical frame object. Otherwise
	 * isAnimating is cleared once the active click count differs from motionVersion or 100 ms have
	 * passed since lastUpdateTimeMillis. While still animating, the result is a copy of the frame
	 * with offset 0.
	 */
	fun currentState(): IxleNixMotionFrame {
		val animationState = controller.frameState.value
		val cached = currentOutput
		if (cached != null && currentFrame === animationState) return cached
		if (isAnimating &&
			(controller.activeClickCount != motionVersion || SystemClock.uptimeMillis() - lastUpdateTimeMillis >= 100L)
		) {
			isAnimating = false
		}
		val output = if (isAnimating) animationState.copy(
			offset = 0f,
		) else animationState
		currentFrame = animationState
		currentOutput = output
		return output
	}

	/**
	 * Paint and pixel blur radius that createShadow returns for the caller to pass back on the
	 * next frame.
	 */
	data class AnimatedInnerShadowPaint(
		val paint: Paint?,
		val blurRadiusPx: Float
	)
}
