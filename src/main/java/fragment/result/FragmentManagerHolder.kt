package fragment.result

import host.FragmentHost

/**
 * Wraps a FragmentHost and adds no behaviour of its own.
 */
class FragmentManagerHolder(
    val fragment: FragmentHost,
)
