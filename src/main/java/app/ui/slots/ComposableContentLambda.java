package app.ui.slots;

import androidx.compose.runtime.a_2;

import app.primitives.UnitValue;

import kotlin.jvm.functions.Function2;

import help.HelpScreenKt;

import providers.ComposableProvider;

public final class ComposableContentLambda implements Function2 {

  public final int mode;

  @Override
  public final Object invoke(Object obj, Object obj2) {

    switch (mode) {
      case 0:
        a_2 composer = (a_2) obj;
        int i = (Integer) obj2;

        if (!composer.I(i & 1, (i & 3) != 2)) {
          composer.z();
        }
        return UnitValue.instance;
      default:
        a_2 screenComposer = (a_2) obj;
        ((Integer) obj2).getClass();

        HelpScreenKt.HelpScreen(ComposableProvider.create(1), screenComposer);
        return UnitValue.instance;
    }
  }

  /**
   * Selects mode 0; the int constructor ignores its argument and selects mode 1.
   */
  public ComposableContentLambda() {
    this.mode = 0;
  }

  public ComposableContentLambda(int i) {
    this.mode = 1;
  }
}
