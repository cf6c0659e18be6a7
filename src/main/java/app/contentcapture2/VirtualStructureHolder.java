/*
 * Wraps one ViewStructure, such as a new virtual child's, in a final field.
 */
package app.contentcapture2;

import android.view.ViewStructure;

public final class VirtualStructureHolder {
    public final ViewStructure structure;

    public VirtualStructureHolder(ViewStructure viewStructure) {
        this.structure = viewStructure;
    }
}
