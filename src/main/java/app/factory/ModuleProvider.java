/*
 * A producer with no component whose a() returns a new InstallRequestQueue for kind 0 and a new
 * RuStoreUpdateSettings for any other kind.
 */
package app.factory;

import app.install.data.InstallRequestQueue;
import app.rustore.update.RuStoreUpdateSettings;

public final class ModuleProvider implements wu.Producer {
  public final int kind;

  public ModuleProvider(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object a() {
    switch (kind) {
      case 0:
        return new InstallRequestQueue();
      default:
        return new RuStoreUpdateSettings();
    }
  }
}
