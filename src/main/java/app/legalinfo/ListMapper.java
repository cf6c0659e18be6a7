/*
 * Serves as a two-argument callback in one of two modes: kind 0 draws the legal info screen with a
 * Composer, and kind 1 resolves each entry of an OffsetSpec against a RenderContext into a new
 * list.
 */
package app.legalinfo;

import androidx.compose.runtime.Composer;

import app.model.SpecUtils;
import app.primitives.UnitValue;
import composable.ComposableProvider;
import functions.BiFunction;
import java.util.ArrayList;
import java.util.List;
import render.RenderContext;
import spec.OffsetSpec;
import spec.SpecEntry;

public final class ListMapper implements BiFunction
{
	public final int kind;

	public ListMapper() {
		kind = 1;
	}

	@Override public final Object apply(Object a, Object b) {
		switch (this.kind) {
			case 0:
			{
				Composer composer = (Composer) a;
				((Integer) b).getClass();
				LegalInfoScreenKt.LegalInfoScreen(ComposableProvider.updateChangedFlags(1), composer);
				return UnitValue.INSTANCE;
			}
			default:
			{
				RenderContext renderContext = (RenderContext) a;
				List<SpecEntry> specEntryList = ((OffsetSpec) b).entries;
				// Entries keep their order and the list is sized up front; an empty spec gives an
				// empty list.
				ArrayList arrayList = new ArrayList<>(specEntryList.size());
				int size = specEntryList.size();
				for(int i = 0; i < size; i++) {
					arrayList.add(SpecUtils.resolve(specEntryList.get(i), SpecUtils.defaults, renderContext));
				}
				return arrayList;
			}
		}
	}

	/**
	 * The int value is ignored; this constructor only selects kind 0.
	 */
	public ListMapper(int i) {
		kind = 0;
	}
}
