package fragment.result

import androidx.fragment.app.FragmentActivity as FragmentHost

/**
 * Wraps a FragmentHost and adds no behaviour of its own.
 */
class FragmentManagerHolder(
    val fragment: FragmentHost,
)
