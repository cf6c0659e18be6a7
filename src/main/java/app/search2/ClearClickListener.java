package app.search2;

import android.view.View;

import wu.a_2;

public final class ClearClickListener implements View.OnClickListener {

    public final a_2 callback;

    public ClearClickListener(a_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // The callback may be null, and clicks then do nothing.
        a_2 callback = this.callback;
        if (callback != null) {
            callback.a();
        }
    }
}
