/*
 * Function1 with two behaviours selected by kind. Kind 0 inserts text into a FieldNode. When an
 * input session exists, it runs a finish-composing edit and then a commit edit through the edit
 * processor, updates the session and reports the new value. Otherwise it splices the text over the
 * current selection and reports a value with the cursor after the insertion. It returns true only
 * for an enabled, writable field. Any other kind takes an object found in the captured set and
 * copies the emitters recorded for it in the registry's scope map into the registry's pending
 * scopes.
 */
package app.ui;

import java.util.List;
import java.util.Set;

import app.primitives.UnitValue;

import app.serialization.CollectionUtils;

import editing.CommitTextEdit;
import editing.EditCommandHandler;
import editing.FieldValue;
import editing.FinishComposingEdit;
import editing.InputSessionHandle;
import editing.TextEdit;

import flows.Emitter;

import input.InputState;
import input.ValueChangeHandler;

import kotlin.jvm.functions.Function1;

import scatter.HashObjectSet;
import scatter.MultiValueMap;
import scatter.ObjectSetStorage;

import state.ObserverRegistry;

import strings.StringValidator;

import app.model.AnnotatedText;
import app.model.LayoutConstants;
import textlayout.RangePacker;

public final class ChangeFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ChangeFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        int a = this.kind;
        Object obj2 = this.first;
        switch (a) {
            case 0:
                FieldNode fieldNode = (FieldNode) obj2;
                AnnotatedText annotatedText = (AnnotatedText) obj;
                // Read-only or disabled fields reject the insert and return false without touching
                // any state.
                if (!fieldNode.readOnly && fieldNode.enabled) {
                    InputSessionHandle session = fieldNode.inputState.inputSession;
                    if (session != null) {
                        List list = CollectionUtils.listOf(new TextEdit[]{new FinishComposingEdit(), new CommitTextEdit(annotatedText, 1)});
                        InputState inputState = fieldNode.inputState;
                        EditCommandHandler editHandler = inputState.editProcessor;
                        ValueChangeHandler onValueChange = inputState.onValueChange;
                        // The two edits run through the edit processor in list order, and the
                        // resulting value goes first to the session (with null as the old value)
                        // and then to onValueChange.
                        FieldValue newValue = editHandler.apply(list);
                        session.update(null, newValue);
                        onValueChange.invoke(newValue);
                    } else {
                        FieldValue current = fieldNode.value;
                        String text = current.annotatedText.text;
                        long range = current.selection;
                        int unset = LayoutConstants.UNSET;
                        // The selection is packed with its start in the high 32 bits and its end
                        // in the low 32 bits, and those two offsets bound the replaced range.
                        String str = StringValidator.replaceRange(text, (int) (range >> 32), (int) (range & 4294967295L), annotatedText).toString();
                        int start = (int) (fieldNode.value.selection >> 32);
                        // The new cursor collapses to just after the inserted text: a selection
                        // start of 1 and inserted "XY" give pack(3, 3).
                        int length = annotatedText.text.length() + start;
                        long cursor = RangePacker.pack(length, length);
                        fieldNode.inputState.onValueChange.invoke(new FieldValue(4, cursor, str));
                    }
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                Set set = (Set) obj2;
                ObserverRegistry registry = (ObserverRegistry) this.second;
                // Objects not in the captured set are ignored.
                if (set.contains(obj)) {
                    MultiValueMap scopeMap = registry.scopeMap;
                    HashObjectSet<Emitter<UnitValue>> objectSet = registry.pendingScopes;
                    Object found = scopeMap.get(obj);
                    if (found != null) {
                        // A scope-map entry is either a single emitter or a HashObjectSet of
                        // emitters, and each case is handled.
                        if (found instanceof HashObjectSet) {
                            ObjectSetStorage objectSet2 = (HashObjectSet) found;
                            Object[] objArr = objectSet2.elements;
                            long[] jArr = objectSet2.metadata;
                            // The walk visits metadata words 0 through length-2, so with fewer
                            // than two words nothing is visited.
                            int length2 = jArr.length - 2;
                            if (length2 >= 0) {
                                int i3 = 0;
                                // Walks the metadata groups of eight slots and adds every occupied slot's element.
                                while (true) {
                                    long j2 = jArr[i3];
                                    // A word whose test equals the mask is skipped whole;
                                    // otherwise each of its eight bytes is checked.
                                    if ((((~j2) << 7) & j2 & -9187201950435737472L) != -9187201950435737472L) {
                                        // i4 is 8 while i3 < length2 and 7 on the word at length2,
                                        // taken from the sign bit of ~(i3 - length2). Example:
                                        // with length2 = 1, i3 = 0 gives 8 and i3 = 1 gives 7.
                                        int i4 = 8 - (~(i3 - length2) >>> 31);
                                        for (int i5 = 0; i5 < i4; i5++) {
                                            // A low byte below 128 marks an occupied slot, whose
                                            // element index is the word index times 8 plus the
                                            // byte position.
                                            if ((255 & j2) < 128) {
                                                objectSet.add((Emitter) objArr[(i3 << 3) + i5]);
                                            }
                                            j2 >>= 8;
                                        }
                                        // Fewer than eight slots means the final word was just
                                        // handled, so the walk stops.
                                        if (i4 != 8) {
                                            break;
                                        }
                                    }
                                    if (i3 == length2) {
                                        break;
                                    }
                                    i3++;
                                }
                            }
                        } else {
                            objectSet.add((Emitter) found);
                        }
                    }
                }
                return UnitValue.instance;
        }
    }
}
