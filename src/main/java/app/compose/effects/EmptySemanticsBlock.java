/*
 * A semantics block that sets nothing: it only rejects a null receiver and then returns the unit
 * value.
 */
package app.compose.effects;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.internal.Intrinsics;

import app.primitives.UnitValue;

public final class EmptySemanticsBlock implements Function1
{
	@Override
	public Object invoke(Object p1)
	{
		// A null receiver throws, with the receiver name in the message.
		Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) p1, "$this$clearAndSetSemantics");
		return UnitValue.instance;
	}
}
