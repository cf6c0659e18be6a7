/*
 * A producer whose kind comes from its constructor: the component-taking one sets 0, so a()
 * returns a new EmptyInstallHolder, and the no-argument one sets 1, giving a new
 * UpdateRequestQueue.
 */
package app.factory;

import install.patch.EmptyInstallHolder;
import app.rustore.update.UpdateRequestQueue;

public final class ModelProvider implements wu.Producer {
  public final int kind;

  public ModelProvider(StoreAppInstallComponent component) {
    kind = 0;
  }
  public ModelProvider() {
    kind = 1;
  }

  @Override
  public final Object a() {
    switch (kind) {
      case 0:
        return new EmptyInstallHolder();
      default:
        return new UpdateRequestQueue();
    }
  }
}
