/*
 * A producer whose a() returns, by kind, an ObserveInstallSuccessTasksUseCase from an install
 * component (0), the result of ux.l.a over the component's h() (1), or a parse error message
 * (others).
 */
package app.factory;

import app.install.data.InstallStateProvider;

import g0.r0_2;

import ru.vk.store.feature.storeapp.install.impl.domain.ObserveInstallSuccessTasksUseCase;

public final class MixedProvider implements wu.Producer {
  public final int kind;
  public final Object component;

  public MixedProvider(int kind, Object component) {
    this.kind = kind;
    this.component = component;
  }

  @Override
  public final Object a() {
    switch (kind) {
      case 0: {
        StoreAppInstallComponent component = (StoreAppInstallComponent) this.component;
        return new ObserveInstallSuccessTasksUseCase(
            (InstallStateProvider) component.lazyInstallStateMachine.getValue(),
            component.getInstalledAppFeature(),
            component.getInstallDomain(),
            component.tracer.get());
      }
      case 1:
        return (r0_2.a_2) ux.l.a(((ux.h_2) component).h());
      default: {
        StringBuilder builder = new StringBuilder();
        ky.i_2 remaining = (ky.i_2) component;
        // The text is the fixed prefix followed by whatever StringBuilder.append renders for
        // remaining.b(); the message is returned, not thrown.
        builder.append("Unexpected end of input: yet to parse ");
        builder.append(remaining.b());
        return builder.toString();
      }
    }
  }
}
