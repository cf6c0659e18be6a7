/*
 * A producer with no component whose a() returns, by kind, a new PatchPlaceholder (0),
 * Boolean.FALSE (1), a Compose runtime value built from Boolean.FALSE (2), or an l2_2 over a
 * packed color (any other kind).
 */
package app.factory;

import install.patch.PatchPlaceholder;

import j2.PackedColors;
import j2.l2_2;

import app.ui.slots.j4_2;

public final class ConstantProvider implements wu.Producer {
  public final int kind;

  public ConstantProvider(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object a() {
    switch (kind) {
      case 0:
        return new PatchPlaceholder();
      case 1: {
        j4_2 state = jj.f_2.a;
        return Boolean.FALSE;
      }
      case 2:
        return androidx.compose.runtime.i_2.g(Boolean.FALSE);
      default:
        return new l2_2(PackedColors.b(1308617531));
    }
  }
}
