package app.device

import java.math.RoundingMode
import java.text.DecimalFormat

/** Shared number formats that round toward zero. */
object DecimalFormats {

    /**
     * "#" drops zeros: 2.79 formats as "2.7" and 3.0 as "3".
     */
    val roundDownFormat = DecimalFormat("#.#").apply {
        roundingMode = RoundingMode.DOWN
    }

    /**
     * "0.0" keeps one digit after the point: 3.0 gives "3.0" and 2.79 gives "2.7".
     */
    val noRoundingFormat = DecimalFormat("0.0").apply {
        roundingMode = RoundingMode.DOWN
    }
}
