/*
 * RxJava Action that asks the session's view to refresh, unless the session has an error or is
 * finished.
 */
package miniapp.session;

public final class ViewRefreshTask implements io.reactivex.rxjava3.functions.Action {

     public final MiniAppBaseSession view;

     public ViewRefreshTask(MiniAppBaseSession miniAppBaseSession) {
         this.view = miniAppBaseSession;
     }

     @Override
     public final void run() {
         MiniAppBaseSession miniAppBaseSession = view;
         // Both checks read session state when the action runs, so a session that finishes or
         // fails before then is not refreshed.
         if (!miniAppBaseSession.hasError() && !miniAppBaseSession.finished) {
             miniAppBaseSession.getView().refresh();
         }
     }
}
