/*
 * Three behaviours chosen by kind: kind 0 records a write of the argument on a
 * ControlledComposition, kind 1 formats an edit command as a one-line description marked against
 * the payload command, and other kinds report a data store corruption and return an empty
 * UpdateErrorsDto.
 */
package app.ui.slots;

import app.primitives.UnitValue;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.runtime.ControlledComposition;
import androidx.datastore.core.CorruptionException;

import app.tracing.ErrorReporter;

import ru.vk.store.feature.installedapp.update.impl.data.UpdateErrorsDto;


import androidx.compose.ui.text.input.BackspaceCommand;
import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.DeleteAllCommand;
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand;
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.FinishComposingTextCommand;
import androidx.compose.ui.text.input.MoveCursorCommand;
import androidx.compose.ui.text.input.SetComposingTextCommand;
import androidx.compose.ui.text.input.SetComposingRegionCommand;
import androidx.compose.ui.text.input.SetSelectionCommand;

import app.updateerrors.di.UpdateErrorsStore;

public final class MultiActionFunction implements Function1 {

  /**
   * Values 0 and 1 select the composition and edit-command branches; any other value, negatives
   * included, takes the corruption branch.
   */
  public final int kind;
  public final Object payload;

  @Override
  public final Object invoke(Object o) {

    switch (kind) {
      case 0:
        ((ControlledComposition) payload).recordWriteOf(o);
        return UnitValue.instance;
      case 1:
        {
          EditCommand oldCommand = (EditCommand) payload;
          EditCommand newCommand = (EditCommand) o;

          // The " > " prefix appears only when the argument is the same object as the payload,
          // compared by reference; otherwise three spaces keep the lines aligned.
          StringBuilder sb = new StringBuilder((oldCommand == newCommand) ? " > " : "   ");
          String str;

          if (newCommand instanceof CommitTextCommand) {
            // Text-carrying commands print only the length of their text and the cursor position,
            // so the text itself never appears in the line.
            StringBuilder commandSb = new StringBuilder("CommitTextCommand(text.length=");
            commandSb.append(((CommitTextCommand) newCommand).getAnnotatedString().getText().length())
                    .append(", newCursorPosition=");
            str = commandSb
                    .append(((CommitTextCommand) newCommand).getNewCursorPosition()).append(')').toString();
          } else if (newCommand instanceof SetComposingTextCommand) {
            StringBuilder commandSb = new StringBuilder("SetComposingTextCommand(text.length=");
            commandSb.append(((SetComposingTextCommand) newCommand).getAnnotatedString().getText().length())
                    .append(", newCursorPosition=");
            str = commandSb
                    .append(((SetComposingTextCommand) newCommand).getNewCursorPosition()).append(')').toString();
          } else if (newCommand instanceof SetComposingRegionCommand) {
            // These four command types use their own toString for the description.
            str = newCommand.toString();
          } else if (newCommand instanceof SetSelectionCommand) {
            str = newCommand.toString();
          } else if (newCommand instanceof DeleteSurroundingTextCommand) {
            str = newCommand.toString();
          } else if (newCommand instanceof DeleteSurroundingTextInCodePointsCommand) {
            str = newCommand.toString();
          } else if (newCommand instanceof FinishComposingTextCommand) {
            str = "FinishComposingTextCommand()";
          } else if (newCommand instanceof BackspaceCommand) {
            str = "BackspaceCommand()";
          } else if (newCommand instanceof MoveCursorCommand) {
            str = "MoveCursorCommand(amount=" + ((MoveCursorCommand) newCommand).getAmount() + ')';
          } else if (newCommand instanceof DeleteAllCommand) {
            str = "DeleteAllCommand()";
          } else {
            // Any other EditCommand is described by its Kotlin simple name; anonymous classes have
            // none, which yields "Unknown EditCommand: {anonymous EditCommand}".
            String className = Reflection.getOrCreateKotlinClass(newCommand.getClass()).getSimpleName();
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
          // Throws if the exception is null, before the store's logs value is read and the error
          // is reported.
          Intrinsics.checkNotNullParameter(corruptionException, "corruptionException");
          ((UpdateErrorsStore) payload).logs.getValue().getClass();
          ErrorReporter.report(corruptionException);
          // A fresh empty UpdateErrorsDto is returned for each corruption, after the report.
          return new UpdateErrorsDto();
        }
    }
  }

  public MultiActionFunction(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  /**
   * Builds the formatting variant with the EditCommand argument as the payload it compares
   * against; the EditProcessor argument is not stored.
   */
  public MultiActionFunction(EditCommand newCommand, EditProcessor oldCommand) {
    this.kind = 1;
    this.payload = newCommand;
  }
}
