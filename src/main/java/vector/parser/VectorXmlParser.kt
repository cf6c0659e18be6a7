@file:JvmName("VectorXmlParser")

package vector.parser

import android.content.res.XmlResourceParser
import android.graphics.Path
import org.xmlpull.v1.XmlPullParser
import s4.f_2
import sx.l

/**
 * Parses a vector drawable XML file and merges the data of its paths into one [Path].
 *
 * @param parser The XML parser for the vector drawable file.
 */
fun parseVectorDrawable(parser: XmlResourceParser): l? {
  // Parsing continues from the parser's current event, so content before it is not seen.
  var eventType = parser.eventType

  val path = Path()

  // Zero defaults make a missing viewport attribute fail the final check.
  var viewportWidth = 0f
  var viewportHeight = 0f
  var hasPath = false
  var success = true

  while (eventType != XmlPullParser.END_DOCUMENT) {
    when (eventType) {
      XmlPullParser.START_TAG -> {
        when (parser.name) {
          "vector" -> {
            viewportWidth = parser.getAttributeFloatValue(
              "http://schemas.android.com/apk/res/android",
              "viewportWidth",
              0f
            )
            viewportHeight = parser.getAttributeFloatValue(
              "http://schemas.android.com/apk/res/android",
              "viewportHeight",
              0f
            )
          }

          "path" -> {
            val pathData = parser.getAttributeValue(
              "http://schemas.android.com/apk/res/android", "pathData"
            )
            // A path without pathData is skipped and does not count as found.
            if (pathData != null && pathData.isNotEmpty()) {
              val newPath = f_2.c(pathData)
              // A fillType of 1 means even-odd; any other value, including a missing one, gives
              // winding.
              val fillType = parser.getAttributeIntValue(
                "http://schemas.android.com/apk/res/android", "fillType", 0
              )

              newPath.fillType =
                if (fillType == 1) Path.FillType.EVEN_ODD else Path.FillType.WINDING

              // The first path is copied in directly, and later ones are unioned into it.
              if (!hasPath) {
                path.set(newPath)
                hasPath = true
              } else if (!path.op(newPath, Path.Op.UNION)) {
                success = false
              }
            }
          }
        }
      }
    }
    // Tags are matched by name at any depth, so paths inside groups are merged too.
    eventType = parser.next()
  }

  // Return a result only if a path was found, every union succeeded, and viewport dimensions are positive.
  return if (hasPath && success && viewportWidth > 0 &&
    viewportHeight > 0
  ) {
    l()
  } else {
    null
  }
}
