package app.dialog;

/**
 * The screen that an error action may hand an input request to; null where there is none (the country picker).
 */
public interface TabMenuRenderer {
}
