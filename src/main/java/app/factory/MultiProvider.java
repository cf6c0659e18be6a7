/*
 * A producer whose a() returns, by kind, an InstallerVersionChecker (0), a value built by m5.j_2.a
 * around the update-task serializer (1), a ManagerHolder for analytics (2), or, for others, acts
 * on a story context's session view.
 */
package app.factory;

import app.bridge.ManagerHolder;
import app.bridge.StoryContext;
import app.install.flow.InstallerVersionChecker;
import app.rustore.update.RuStoreUpdateTaskSerializer;
import app.rustore.update2.UpdateDependencies;
import app.session.AnalyticsSession;
import app.signup2.Analytics;
import app.ui.util.RedactColonFunction;

public final class MultiProvider implements wu.Producer {
  public final int kind;
  public final Object component;

  public MultiProvider(int kind, Object component) {
    this.kind = kind;
    this.component = component;
  }

  @Override
  public final Object a() {
    switch (kind) {
      case 0:
        return new InstallerVersionChecker(((StoreAppInstallComponent) component).getInstalledAppFeature());
      case 1:
        // Passes the serializer, an n5.a_2 wrapping RedactColonFunction(1), and an
        // UpdateTaskProvider of kind 4, whose a() resolves rustore_update_task_data from the
        // update dependencies' context.
        return m5.j_2.a(RuStoreUpdateTaskSerializer.INSTANCE,
                        new n5.a_2<>(new RedactColonFunction(1)),
                        new UpdateTaskProvider(4, (UpdateDependencies) component));
      case 2:
        return new ManagerHolder((Analytics) component);
      default:
        StoryContext storyContext = (StoryContext) component;
        AnalyticsSession analyticsSession = storyContext.context.session;
        // Without a session or a view nothing happens and Unit is returned.
        if (analyticsSession != null) {
          com.vk.superapp.base.js.bridge.e_2 view = analyticsSession.getView();
          if (view != null) {
            view.f();
            throw null;
          }
        }
        return kotlin.Unit.INSTANCE;
    }
  }
}
