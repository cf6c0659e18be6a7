/*
 * Single-method callback that receives a request code, a result code and an Intent.
 */
package activity;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
