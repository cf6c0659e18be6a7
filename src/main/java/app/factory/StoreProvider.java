/*
 * A producer whose a() switches on kind: 0 builds an InstallTaskRepository from the install
 * component's lazy data source and event channels with a new mapper, 1 tests a masked packed value
 * from an f1.s_2, and the default case wraps a state's Function1 value in n0.k_2.
 */
package app.factory;

import app.install.data.InstallEventChannels;
import app.install.data.InstallTasksDataSource;
import app.install.data.InstallTaskRepository;

import g0.q1_2;

import kotlin.jvm.functions.Function1;

import app.ui.slots.d2_2;
import app.ui.slots.i4_2;

import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskMapper;

public final class StoreProvider implements wu.Producer {
  public final int kind;
  public final Object component;

  public StoreProvider(int kind, Object component) {
    this.kind = kind;
    this.component = component;
  }

  @Override
  public final Object a() {
    switch (kind) {
      case 0: {
        StoreAppInstallComponent component = (StoreAppInstallComponent) this.component;
        return new InstallTaskRepository(
            (InstallTasksDataSource) component.lazyInstallAnalytics.getValue(),
            new InstallTaskMapper(),
            (InstallEventChannels) component.lazyInstallStateSource.getValue());
      }
      case 1: {
        f1.s_2 s2 = (f1.s_2) component;
        // Clears bits 31 and 63 of s2.a() and returns whether what remains differs from the
        // constant.
        return (s2.a() & 0x7fffffff7fffffffL) != 9205357640488583168L;
      }
      case 2:
        q1_2.j();
        throw null;
      default: {
        i4_2 value = (d2_2) component;
        return new n0.k_2((Function1) value.getValue());
      }
    }
  }
}
