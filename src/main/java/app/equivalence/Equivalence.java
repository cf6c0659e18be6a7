/*
 * Declares an equality test over two use-case objects and a nested pair test; DEFAULT is read
 * once, from IdentityAdapter's holder, when the interface initializes.
 */
package app.equivalence;

import app.model.ItemPair;
import app.model.ProcessSaveDownloadedApkUseCase;

public interface Equivalence {

    ProcessUserReactionUseCase DEFAULT = defaultInstance();

    boolean areEqual(ProcessSaveDownloadedApkUseCase a, ProcessSaveDownloadedApkUseCase b);

    interface PairEquivalence {
        boolean areEqualPair(ItemPair a, ItemPair b);
    }

    static ProcessUserReactionUseCase defaultInstance() {
        // Throws NullPointerException here if INSTANCE is null.
        IdentityAdapter.INSTANCE.getClass();
        return IdentityAdapter.Holder.INSTANCE;
    }
}
