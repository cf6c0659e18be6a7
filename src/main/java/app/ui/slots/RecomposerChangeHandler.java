/*
 * Receives a set of changed objects with their snapshot and, while the recomposer is at least
 * Idle, queues them as snapshot invalidations under stateLock, then resumes the work continuation
 * deriveStateLocked returns, if any. ObservableState elements are queued only when isReadIn(1)
 * holds; other objects are queued unconditionally.
 */
package app.ui.slots;

import app.install.ObservableState;
import app.install.SnapshotObserver;

import app.primitives.UnitValue;

import async.CancellableResult;
import async.ResultHolder;

import collections.ObjectSet;

import kotlin.jvm.functions.Function2;

import java.util.Set;

import util.collection.ObjectSetWrapper;

public final class RecomposerChangeHandler implements Function2 {

  public final Recomposer recomposer;

  @Override
  public final Object invoke(Object obj, Object obj2) {

    ResultHolder<UnitValue> continuation = null;

    Recomposer recomposer = this.recomposer;
    Set changed = (Set) obj;
    SnapshotObserver snapshot = (SnapshotObserver) obj2;

    synchronized (recomposer.stateLock) {
      // The enum comparison follows declaration order, so states declared before Idle drop the
      // changes and leave continuation null.
      if (((Recomposer.RecomposerState) recomposer.stateFlow.getValue())
              .compareTo(Recomposer.RecomposerState.Idle) >= 0) {
        ObjectSet<Object> snapshotInvalidations = recomposer.snapshotInvalidations;

        // An ObjectSetWrapper's backing set is scanned slot by slot instead of through the Set
        // interface; other sets use their iterator.
        if (changed instanceof ObjectSetWrapper) {
          var objSet = ((ObjectSetWrapper) changed).set;

          var elements = objSet.elements;
          var bitset = objSet.metadata;

          // Each metadata word covers 8 slots; a low byte below 128 marks an occupied slot.
          var lastIndex = bitset.length - 2;
          if (lastIndex >= 0) {
            var i = 0;
            while (true) {
              var marker = bitset[i];
              if (((~(marker << 7)) & marker & -9187201950435737472L) != -9187201950435737472L) {
                // 8 for each word before lastIndex and 7 for the word at lastIndex, after which
                // the scan ends; metadata shorter than two words visits nothing.
                var bitCount = 8 - (~(i - lastIndex) >>> 31);
                for (var j = 0; j < bitCount; j++) {
                  var value = marker & 0xFFL;
                  if (value < 128) {
                    var element = elements[(i << 3) + j];
                    if (!(element instanceof ObservableState) || ((ObservableState) element).isReadIn(1)) {
                      snapshotInvalidations.add(element);
                    }
                  }
                  marker >>= 8;
                }
                if (bitCount != 8) {
                  break;
                }
              }
              if (i == lastIndex) {
                break;
              }
              i++;
            }
          }
        } else {
          for (Object k : changed) {
            if (!(k instanceof ObservableState)
                    || ((ObservableState) k).isReadIn(1)) {
              snapshotInvalidations.add(k);
            }
          }
        }
        // Called while still holding stateLock, after the new invalidations are in place.
        continuation = recomposer.deriveStateLocked();
      }
    }

    // The resume runs after stateLock is released, so code it triggers does not execute inside the
    // lock.
    if (continuation != null) {
      CancellableResult cancellableResult = (CancellableResult) continuation;
      UnitValue value = UnitValue.instance;
      cancellableResult.resumeWith(value);
    }
    return UnitValue.instance;
  }

  public RecomposerChangeHandler(Recomposer recomposer) {
    this.recomposer = recomposer;
  }
}
