package app.ui.slots;

import app.primitives.UnitValue;

import graphics.StringBuilderHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import lang.Reflection;

import persistence.CorruptionException;

import app.tracing.ErrorReporter;

import ru.vk.store.feature.installedapp.update.impl.data.UpdateErrorsDto;

import strings.EditCommandPrefixBuilder;

import textinput.BackspaceCommand;
import textinput.CommitTextCommand;
import textinput.DeleteAllCommand;
import textinput.DeleteSurroundingCodePointsCommand;
import textinput.DeleteSurroundingCommand;
import textinput.EditCommand;
import textinput.EditCommandHandler;
import textinput.FinishComposingTextCommand;
import textinput.MoveCursorCommand;
import textinput.SetComposingTextCommand;
import textinput.SetCompositionRegionCommand;
import textinput.SetSelectionCommand;

import updates.UpdateErrorsStore;

/**
 * The kind decides both the payload type and the behaviour. Kind 0 records a write, kind 1 formats
 * an EditCommand line, and any other kind reports a corruption.
 */
public final class MultiActionFunction implements Function1 {

  public final int kind;
  public final Object payload;

  @Override
  public final Object invoke(Object o) {

    switch (kind) {
      case 0:
        ((ProcessResumeInterruptedDownloadUseCase) payload).recordWrite(o);
        return UnitValue.instance;
      case 1:
        {
          EditCommand oldCommand = (EditCommand) payload;
          EditCommand newCommand = (EditCommand) o;

          // The " > " prefix marks the command that is the same reference as the payload. Other
          // commands get three spaces so that the lines stay aligned.
          StringBuilder sb = EditCommandPrefixBuilder.create((oldCommand == newCommand) ? " > " : "   ");
          String str;

          if (newCommand instanceof CommitTextCommand) {
            // Text commands log only the text length, never the text itself.
            StringBuilder commandSb = new StringBuilder("CommitTextCommand(text.length=");
            commandSb.append(((CommitTextCommand) newCommand).annotatedString.text.length())
                    .append(", newCursorPosition=");
            str = StringBuilderHelper.appendAndBuild(
                    commandSb, ((CommitTextCommand) newCommand).newCursorPosition, ')');
          } else if (newCommand instanceof SetComposingTextCommand) {
            StringBuilder commandSb = new StringBuilder("SetComposingTextCommand(text.length=");
            commandSb.append(((SetComposingTextCommand) newCommand).annotatedString.text.length())
                    .append(", newCursorPosition=");
            str = StringBuilderHelper.appendAndBuild(
                    commandSb, ((SetComposingTextCommand) newCommand).newCursorPosition, ')');
          } else if (newCommand instanceof SetCompositionRegionCommand) {
            str = newCommand.toString();
          } else if (newCommand instanceof SetSelectionCommand) {
            str = newCommand.toString();
          } else if (newCommand instanceof DeleteSurroundingCommand) {
            str = newCommand.toString();
          } else if (newCommand instanceof DeleteSurroundingCodePointsCommand) {
            str = newCommand.toString();
          } else if (newCommand instanceof FinishComposingTextCommand) {
            str = "FinishComposingTextCommand()";
          } else if (newCommand instanceof BackspaceCommand) {
            str = "BackspaceCommand()";
          } else if (newCommand instanceof MoveCursorCommand) {
            str = "MoveCursorCommand(amount=0)";
          } else if (newCommand instanceof DeleteAllCommand) {
            str = "DeleteAllCommand()";
          } else {
            // A Kotlin simple name is null for anonymous classes, so a placeholder is used.
            String className = Reflection.factory.kotlinClass(newCommand.getClass()).getSimpleName();
            if (className == null) {
              className = "{anonymous EditCommand}";
            }
            str = "Unknown EditCommand: ".concat(className);
          }

          sb.append(str);
          return sb.toString();
        }
      default:
        {
          var corruptionException = (CorruptionException) o;
          // The argument must be non-null before it is reported.
          Intrinsics.checkNotNullParameter(corruptionException, "corruptionException");
          ((UpdateErrorsStore) payload).logs.getValue().getClass();
          ErrorReporter.report(corruptionException);
          // The exception is reported and a fresh UpdateErrorsDto is returned rather than
          // rethrown.
          return new UpdateErrorsDto(null, 1, null);
        }
    }
  }

  /**
   * The payload must match the kind, or invoke fails with a ClassCastException.
   */
  public MultiActionFunction(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  /**
   * Always kind 1. The command becomes the payload that invoke compares against, and the handler
   * argument is not kept.
   */
  public MultiActionFunction(EditCommand newCommand, EditCommandHandler oldCommand) {
    this.kind = 1;
    this.payload = newCommand;
  }
}
