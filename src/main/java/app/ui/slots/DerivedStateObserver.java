/*
 * Read observer for a derived state calculation: it rejects a read of the state itself and, for
 * each DerivedStateMarker read, keeps in the scope stack the smallest offset seen for that object.
 */
package app.ui.slots;

import app.install.DerivedStateMarker;

import app.primitives.UnitValue;

import collections.ScopeStack;

import kotlin.jvm.functions.Function1;

import tracking.Snapshot;

public final class DerivedStateObserver implements Function1 {

  public final DerivedState state;
  public final Snapshot snapshot;
  public final ScopeStack scopes;
  public final int startIndex;

  @Override
  public final Object invoke(Object obj) {
    Snapshot snapshot = this.snapshot;
    ScopeStack scopes = this.scopes;
    int startIndex = this.startIndex;

    if (obj == state) {
      throw new IllegalStateException("A derived state calculation cannot read itself");
    }

    if (obj instanceof DerivedStateMarker) {
      var offset = snapshot.value - startIndex;

      var index = scopes.indexOf(obj);
      // Example: snapshot.value 5 and startIndex 3 give offset 2; a stored 1 is kept, while an
      // absent entry compares against Integer.MAX_VALUE, so 2 is stored.
      var newMin = Math.min(offset, index >= 0 ? scopes.values[index] : Integer.MAX_VALUE);

      scopes.put(newMin, obj);
    }
    return UnitValue.instance;
  }

  public DerivedStateObserver(DerivedState state, Snapshot snapshot, ScopeStack scopes, int startIndex) {
    this.state = state;
    this.snapshot = snapshot;
    this.scopes = scopes;
    this.startIndex = startIndex;
  }
}
