package app.core.events

/**
 * A one-off event that a screen or receiver sends to the activity (share a text, start an
 * activity, show a snackbar); app.events.observe collects them.
 */
interface Event
