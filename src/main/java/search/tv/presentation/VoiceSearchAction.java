/*
 * Action with two branches chosen by kind. Kind 0 clears the input as a manual change, marks voice
 * input active, and passes a free-form speech-recognition intent with a fixed language tag to the
 * launcher argument. Any Throwable from that step becomes a Result failure and is only logged. Any
 * other kind treats the receiver as a one-argument function and calls it with the package name of
 * the argument app.
 */
package search.tv.presentation;

import android.content.Intent;

import app.launcher.q_2;

import app.primitives.Result;
import app.primitives.ResultKt;
import app.primitives.Unit;

import ik0.AppLogger;

import kotlin.jvm.functions.Function1;

import ru.vk.store.feature.storeapp.search.tv.impl.presentation.InputType;

import s3.TextFieldValue;

import app.download3.StatusedApp;

import wu.Function0;

import xu.Intrinsics;

public final class VoiceSearchAction implements Function0
{
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public VoiceSearchAction(int kind, Object receiver, Object argument)
    {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke()
    {
        switch (kind)
        {
            case 0:
            {
                final SearchViewModel viewModel = (SearchViewModel) receiver;
                final q_2 activityLauncher = (q_2) argument;
                viewModel.onInputChanged(new TextFieldValue(6, 0L, ""), InputType.MANUAL);
                viewModel.setVoiceInputActive(true);
                Intrinsics.checkNotNullParameter(activityLauncher, "<this>");
                // A Throwable caught here does not propagate out of the action; the error is
                // logged and voice input stays marked active.
                Object failure;
                try
                {
                    final Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    intent.putExtra("android.speech.extra.LANGUAGE", "ru-RU");
                    activityLauncher.a(intent, null);
                    failure = Unit.INSTANCE;
                }
                catch (Throwable th)
                {
                    failure = ResultKt.createFailure(th);
                }

                // exceptionOrNull returns null for the Unit success value, so only failures reach
                // the logger.
                final Throwable exceptionOrNull = Result.exceptionOrNull(failure);
                if (exceptionOrNull != null)
                {
                    AppLogger.logger.error(exceptionOrNull, "Launch the speech recognizer failed.\nYou probably forgot to check if the recognizer is available.");
                }

                return Unit.INSTANCE;
            }
            default:
            {
                // This branch needs a Function1 receiver and a StatusedApp argument; otherwise the
                // casts throw ClassCastException.
                final Function1 function1 = (Function1) receiver;
                function1.invoke(((StatusedApp) argument).storeApp.getPackageName());
                return Unit.INSTANCE;
            }
        }
    }
}
