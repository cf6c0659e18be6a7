/*
 * Subclass of d_2 that declares no members of its own.
 */
package ui.fab;

import com.google.android.material.floatingactionbutton.d_2;

public final class FabVariant extends d_2 {}
