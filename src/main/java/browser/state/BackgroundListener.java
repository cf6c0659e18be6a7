package browser.state;

/**
 * Single-method callback for background events, implemented by SystemBarsStateSwitcher.
 */
public interface BackgroundListener {

    void onBackground();
}
