package app.auth.stat

/** Marks a sign-in screen that reports itself to the screen statistics. */
interface ScreenTrackable
