package browser.state;

/**
 * Single-method callback that receives an int progress value; no range is enforced here.
 */
public interface ProgressListener {

    void onProgress(int progress);
}
