/*
 * Supplier with two behaviors chosen by kind. Kind 0 flushes a ProcessSaveDownloadedApkUseCase:
 * under its lock, unless a flush is already running, it passes each element of each observer
 * entry's invalidated set to that entry's callback and then clears the set. It repeats this pass
 * while the use case reports pending work. Other kinds build a new OnboardingRepositoryImpl from
 * an OnboardingFeatureImpl's DataStore.
 */
package app.install;

import app.primitives.UnitValue;

import kotlin.jvm.functions.Function1;

import app.onboarding.OnboardingFeatureImpl;

import onboardingdata.OnboardingRepositoryImpl;

import scatter.ObjectSet;

import storage.DataStore;

import vectors.ObserverList;

import functions.Supplier;

public final class ObserverFlusher implements Supplier {
    public final int kind;
    public final Object target;

    public ObserverFlusher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Supplier
    public final Object get() {
        UnitValue unitValue = UnitValue.instance;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ProcessSaveDownloadedApkUseCase processSaveDownloadedApkUseCase = (ProcessSaveDownloadedApkUseCase) obj;
                // The pass is repeated for as long as hasPending returns true after it, so work
                // reported during a pass is handled before returning.
                do {
                    synchronized (processSaveDownloadedApkUseCase.lock) {
                        // Java locks are reentrant, so this flag is what stops a callback that
                        // starts another flush on the same thread from re-entering the loop.
                        if (!processSaveDownloadedApkUseCase.flushing) {
                            processSaveDownloadedApkUseCase.flushing = true;
                            try {
                                ObserverList observerList = processSaveDownloadedApkUseCase.observers;
                                Object[] items = observerList.items;
                                int size = observerList.size;
                                for (int index = 0; index < size; index++) {
                                    ProcessSaveDownloadedApkUseCase.Entry entry = (ProcessSaveDownloadedApkUseCase.Entry) items[index];
                                    ObjectSet invalidated = entry.invalidated;
                                    Function1<Object, UnitValue> callback = entry.callback;
                                    Object[] elements = invalidated.elements;
                                    long[] metadata = invalidated.metadata;
                                    // lastIndex is the last metadata word that gets scanned; when
                                    // metadata has fewer than two words, no slot is scanned.
                                    int lastIndex = metadata.length - 2;
                                    if (lastIndex >= 0) {
                                        int group = 0;
                                        while (true) {
                                            long word = metadata[group];
                                            // skip groups without any occupied slot
                                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                                // Before the last word, group - lastIndex is
                                                // negative, its complement is non-negative, and the
                                                // shift gives 0, so slots is 8. At group ==
                                                // lastIndex the complement of 0 is -1, the shift
                                                // gives 1, and only 7 slots are read.
                                                int slots = 8 - (~(group - lastIndex) >>> 31);
                                                for (int slot = 0; slot < slots; slot++) {
                                                    // A low control byte below 128 marks an occupied
                                                    // slot. Shifting the word right by 8 after each slot
                                                    // brings the next slot's byte into the low bits.
                                                    if ((word & 0xffL) < 128L) {
                                                        // The element index is group * 8 + slot, with one
                                                        // control byte per element; for example, group 2,
                                                        // slot 3 reads elements[19].
                                                        callback.invoke(elements[(group << 3) + slot]);
                                                    }
                                                    word >>= 8;
                                                }
                                                // Only the last word has fewer than 8 slots, so the
                                                // scan ends there.
                                                if (slots != 8) {
                                                    break;
                                                }
                                            }
                                            if (group == lastIndex) {
                                                break;
                                            }
                                            group++;
                                        }
                                    }
                                    // Each entry's set is cleared after its callbacks run, so an
                                    // element is delivered again on a later pass only if it is
                                    // invalidated again.
                                    invalidated.clear();
                                }
                            } finally {
                                // The flag is reset in finally, so later flushes can still run
                                // even if a callback throws.
                                processSaveDownloadedApkUseCase.flushing = false;
                            }
                        }
                    }
                } while (processSaveDownloadedApkUseCase.hasPending());
                return unitValue;
            default:
                // The DataStore is read through storage.getValue() on each call, and each call
                // returns a new repository.
                return new OnboardingRepositoryImpl((DataStore) ((OnboardingFeatureImpl) obj).storage.getValue());
        }
    }
}
