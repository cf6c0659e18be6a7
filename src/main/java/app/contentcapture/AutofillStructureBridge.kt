package app.contentcapture

import android.view.ViewStructure
import android.view.autofill.AutofillId
import app.contentcapture2.VirtualStructureHolder

/**
 * Autofill ids passed in may be null; below API 29 newVirtualChild and createAutofillId return null.
 */
interface AutofillStructureBridge {
    fun provideStructure(structure: ViewStructure)
    fun newVirtualChild(autofillId: AutofillId?, viewId: Long): VirtualStructureHolder?
    fun notifyViewDisappeared2(autofillId: AutofillId?)
    fun setAutofillValue(autofillId: AutofillId?, value: String)
    fun flush()
    fun createAutofillId(viewId: Long): AutofillId?
}
