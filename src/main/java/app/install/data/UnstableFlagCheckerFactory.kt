package app.install.data

import app.init.UnstableFlagChecker

/** A value built from nothing; kind 2, the one the tree names, is the bravetor component's tun-detected state provider. */
internal class UnstableFlagCheckerFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = UnstableFlagChecker()
}
