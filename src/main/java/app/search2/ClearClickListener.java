/*
 * Click listener that calls the callback's a() on each click. With a null callback, clicks do
 * nothing.
 */
package app.search2;

import android.view.View;

import wu.Producer;

public final class ClearClickListener implements View.OnClickListener {

    public final Producer callback;

    public ClearClickListener(Producer callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        Producer callback = this.callback;
        if (callback != null) {
            callback.a();
        }
    }
}
