/*
 * Handles a recognized voice query. After a non-null check, it passes the text to onInputChanged
 * as a TextFieldValue tagged VOICE and then clears the voice-input flag on the view model.
 */
package search.tv.presentation;

import app.primitives.Unit;

import kotlin.jvm.functions.Function1;

import ru.vk.store.feature.storeapp.search.tv.impl.presentation.InputType;

import s3.TextFieldValue;

import xu.Intrinsics;

public final class VoiceQueryHandler implements Function1<String, Unit>
{
    public final SearchViewModel viewModel;

    public VoiceQueryHandler(SearchViewModel searchViewModel)
    {
        this.viewModel = searchViewModel;
    }

    @Override
    public final Unit invoke(String s)
    {
        final String s2 = s;
        Intrinsics.checkNotNullParameter(s2, "voiceQuery");
        this.viewModel.onInputChanged(new TextFieldValue(
                6,
                0L,
                s2), InputType.VOICE);
        // The flag is cleared only after the input change call returns, so if that call throws,
        // voice input stays marked active.
        this.viewModel.setVoiceInputActive(false);
        return Unit.INSTANCE;
    }
}
