/*
 * Finds character boundaries in a String snapshot of the sequence taken at construction; C0 steps
 * back to the preceding boundary, w0 forward to the following one.
 */
package text

import androidx.datastore.preferences.protobuf.o_2
import java.text.BreakIterator

class CharacterBoundaryIterator(
    sequence: CharSequence,
) : o_2(0) {

    val iterator: BreakIterator = BreakIterator.getCharacterInstance().apply {
        setText(sequence.toString())
    }

    override fun C0(pos: Int): Int {
        return iterator.preceding(pos)
    }

    override fun w0(pos: Int): Int {
        return iterator.following(pos)
    }
}
