/*
 * Forwards each object passed in to the owner's recordRead and, when an observer set was supplied,
 * also adds it to that set; the result is always the unit value.
 */
package app.ui.slots;

import app.primitives.UnitValue;

import collections.ObjectSet;

import kotlin.jvm.functions.Function1;

public final class ApplyChangesCallback implements Function1 {

  public final ProcessResumeInterruptedDownloadUseCase owner;
  public final ObjectSet observer;

  @Override
  public final Object invoke(Object obj) {
    owner.recordRead(obj);

    ObjectSet observer = this.observer;
    if (observer != null) observer.add(obj);

    return UnitValue.instance;
  }

  public ApplyChangesCallback(ProcessResumeInterruptedDownloadUseCase owner, ObjectSet observer) {
    this.owner = owner;
    this.observer = observer;
  }
}
