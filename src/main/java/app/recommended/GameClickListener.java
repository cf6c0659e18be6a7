/*
 * Passes a click on a game row to the adapter's clickListener along with the WebApiApplication
 * this object was built with. The listener is read at click time, and the click is dropped when it
 * is null.
 */
package app.recommended;

import android.view.View;

import com.vk.external.miniapp.net.app.WebApiApplication;

public final class GameClickListener implements View.OnClickListener {
    public final RecommendedGamesAdapter adapter;

    public final WebApiApplication application;

    public GameClickListener(RecommendedGamesAdapter adapter, WebApiApplication application) {
        this.adapter = adapter;
        this.application = application;
    }

    @Override
    public final void onClick(View view) {
        RecommendedGamesAdapter.OnGameClickListener listener = this.adapter.clickListener;

        if (listener != null) {
            listener.onGameClick(this.application);
        }
    }
}
