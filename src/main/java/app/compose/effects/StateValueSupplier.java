package app.compose.effects;

import app.ui.slots.ObservableState;

import app.ui.slots.State;

import functions.Supplier;

public final class StateValueSupplier implements Supplier
{
	public final BottomSheetController owner;

	public StateValueSupplier(final BottomSheetController owner)
	{
		this.owner = owner;
	}

	@Override
	public Object get()
	{
		// Two layers of state: progress holds a State whose value is the float.
		return ((Number) ((State) ((ObservableState) owner.progress).getValue()).getValue()).floatValue();
	}
}
