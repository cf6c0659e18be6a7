package app.graphics

/**
 * Записывает значение в [ShapeBuilder.strokeMiter], помечает stroke
 * как изменённый и инвалидирует [ShapeBuilder].
 */
object FloatSetterLambda : (ShapeBuilder, Float) -> Unit {
    /**
     * strokeDirty is set before invalidate(), the same order populateSlot uses.
     */
    override fun invoke(v: ShapeBuilder, size: Float) {
        v.strokeMiter = size
        v.strokeDirty = true
        v.invalidate()
    }
}
