/*
 * A zero-argument function whose kind picks one of four actions on source. Kind 0 reads a top-bar
 * progress as a float, kind 1 reads a decorator's state value, and kind 2 sets a mutable state to
 * false. Any other kind calls source as a Callable.
 */
package app.compose.effects;

import java.util.concurrent.Callable;

import app.primitives.UnitValue;

import app.systembars.CustomSystemBarsDecorator;

import app.ui.slots.MutableState;

import app.ui.slots.ObservableState;

import app.ui.slots.State;

import kotlin.jvm.functions.Function0;

public final class SwitchingSupplier implements Function0 {
	public final int kind;
	public final Object source;

	public SwitchingSupplier(int kind, final Object source)
	{
		this.kind = kind;
		this.source = source;
	}

	@Override
	public Object invoke() {
		try {
			// kind selects how source is read or changed
			switch (kind) {
				case 0:
					// Same two-step unwrap as StateValueSupplier, but on a TopBarState.
					State state = (State) ((ObservableState) ((TopBarState) source).progress).getValue();
					return ((Number) state.getValue()).floatValue();

				case 1:
					// Returns the stored value as is, with no conversion.
					return ((CustomSystemBarsDecorator) source).params.state.value;

				case 2:
					((MutableState) source).setValue(Boolean.FALSE);
					// A write-only action; callers get the unit value back.
					return UnitValue.instance;

				default:
					// Any kind other than 0, 1 or 2 takes this branch, so source must then be a
					// Callable or the cast fails.
					return ((Callable) source).call();
			}
		}
		catch (final Throwable e)
		{
			// Rethrows whatever was caught, checked exceptions included, without wrapping it. A
			// wrong source type surfaces as the ClassCastException itself.
			throw sneakyThrow(e);
		}
	}

	/**
	 * The generic cast lets a checked exception leave without a throws clause on invoke. The
	 * method never returns; its return type only lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable e) throws T
	{
		throw (T) e;
	}
}
