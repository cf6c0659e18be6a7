package app.image.transition

import coil.target.Target

/**
 * A marker interface for [Target]s which would like to enable [Transition] support.
 */
interface TransitionTarget : Target
