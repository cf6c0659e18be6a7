package app.blur

import android.graphics.Matrix
import android.view.View

/** Вычисляет матрицу трансформации от исходной view к целевой через глобальную систему координат. */
class ViewMatrixCalculator {
    private val globalMatrix = Matrix()
    private val localMatrix = Matrix()
    private val resultMatrix = Matrix()
    private val _matrixValues = FloatArray(9)
    /**
     * This is the live array that each computeMatrix call overwrites, not a copy.
     */
    val matrixValues: FloatArray
        get() = _matrixValues
    private val savedValues = FloatArray(9)
    var hasSavedValues = false

    /**
     * Copies the last computed values so that they survive the next computeMatrix call.
     */
    fun saveValues() {
        _matrixValues.copyInto(
            destination = savedValues,
            destinationOffset = 0,
            startIndex = 0,
            endIndex = _matrixValues.size
        )
        hasSavedValues = true
    }

    fun computeMatrix(sourceView: View, targetView: View): Matrix {
        // (1) global = source -> global
        globalMatrix.reset()
        sourceView.transformMatrixToGlobal(globalMatrix)
        // (2) local = global -> target
        localMatrix.reset()
        targetView.transformMatrixToLocal(localMatrix)
        // (3) result = global -> target * source -> global
        //    = source -> target
        resultMatrix.setConcat(localMatrix, globalMatrix)
        resultMatrix.getValues(_matrixValues)
        // The same Matrix instance is returned and reused on every call.
        return resultMatrix
    }
}
