package app.ui.slots;

import androidx.compose.runtime.a_2;

import animation.AnimationSpec;
import animation.AnimationState;

import app.primitives.UnitValue;

import kotlin.jvm.functions.Function2;

import help.HelpScreenKt;

import providers.ComposableProvider;

public final class ComposableActionLambda implements Function2 {

  public final int mode;

  @Override
  public final Object invoke(Object obj, Object obj2) {

    switch (mode) {
      case 0:
        a_2 compositionLocalContext = (a_2) obj;
        int intValue = (Integer) obj2;

        if (!compositionLocalContext.I(intValue & 1, (intValue & 3) != 2)) {
          compositionLocalContext.z();
        }
        return UnitValue.instance;
      case 1:
        AnimationSpec animationSpec = (AnimationSpec) obj;
        ((Integer) obj2).getClass();

        return new AnimationState(1);
      default:
        a_2 stepsComposer = (a_2) obj;
        ((Integer) obj2).getClass();

        HelpScreenKt.HelpSteps(ComposableProvider.create(1), stepsComposer);
        return UnitValue.instance;
    }
  }

  /**
   * The argument is ignored; this constructor always selects the HelpSteps branch.
   */
  public ComposableActionLambda(int i) {
    this.mode = 2;
  }

  public ComposableActionLambda(int mode, byte b) {
    this.mode = mode;
  }
}
