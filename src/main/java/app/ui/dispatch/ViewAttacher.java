/*
 * Final class whose single attach method takes an Android View.
 */
package app.ui.dispatch;

import android.view.View;

public final class ViewAttacher {

  public final void attach(View view) {
        throw null;
   }

}
