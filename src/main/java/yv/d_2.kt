package yv

import nv.s0_2
import nv.y0_2

/**
 * Passes values read from the getter, whether a setter exists, and the property's name to g_2, and
 * keeps the getter, setter and property.
 */
class d_2(
  ownerDescriptor: nv.e_2,
  getter: y0_2,
  setter: y0_2?,
  property: s0_2,
) : g_2(
  ownerDescriptor,
  ov.g_2.a_2.a,
  getter.o(),
  getter.d(),
  setter != null,
  property.getName(),
  getter.h(),
  null,
  nv.b_2.a_2.DECLARATION,
  false,
  null
) {
  val H: y0_2 = getter
  val I: y0_2? = setter
  val J: s0_2 = property
}
