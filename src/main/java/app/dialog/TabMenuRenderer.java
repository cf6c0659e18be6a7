package app.dialog;

/** The screen an error action may hand the error to; the country picker passes none. */
public interface TabMenuRenderer {
}
