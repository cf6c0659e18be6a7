/*
 * Reads the owner's progress as a float. It unwraps the observable to an inner State and then
 * converts that State's value to a float.
 */
package app.compose.effects;

import app.ui.slots.ObservableState;

import app.ui.slots.State;

import kotlin.jvm.functions.Function0;

public final class StateValueSupplier implements Function0
{
	public final BottomSheetController owner;

	public StateValueSupplier(final BottomSheetController owner)
	{
		this.owner = owner;
	}

	@Override
	public Object invoke()
	{
		// The inner value must be a Number; it is returned boxed as a Float.
		return ((Number) ((State) ((ObservableState) owner.progress).getValue()).getValue()).floatValue();
	}
}
