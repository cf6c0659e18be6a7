/*
 * A producer whose a() builds a DownloadStatusBroadcaster over the install component's application
 * context for kind 0, and for any other kind wraps the component, cast to h1_2, in a new f3_2.
 */
package app.factory;

import app.install.data.DownloadStatusBroadcaster;

import g0.h1_2;

import u0.f3_2;

public final class ComponentProvider implements wu.Producer {
  public final int kind;
  public final Object component;

  public ComponentProvider(int kind, Object component) {
    this.kind = kind;
    this.component = component;
  }

  @Override
  public final Object a() {
    switch (kind) {
      case 0:
        return new DownloadStatusBroadcaster(((StoreAppInstallComponent) component).appContext);
      default:
        h1_2 holder = (h1_2) component;
        return new f3_2(holder);
    }
  }
}
