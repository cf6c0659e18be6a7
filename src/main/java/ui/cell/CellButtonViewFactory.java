/*
 * Producer that returns a new cell-button placeholder view, built from the stored context and
 * attribute set, on each call to a().
 */
package ui.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vk.core.view.components.cell.button.VkCellButton;

public final class CellButtonViewFactory implements wu.Producer {

    public CellButtonViewFactory(Context context, AttributeSet attributeSet) {
        this.context = context;
        this.attributeSet = attributeSet;
    }

    @Override
    public final Object a() {
        int i = VkCellButton.p;
        View cellButtonPlaceholder = new CellButtonPlaceholder(this.context, this.attributeSet);
        // -1 equals View.NO_ID, so the returned placeholder carries no id, whatever the attribute
        // set specified.
        cellButtonPlaceholder.setId(-1);
        return cellButtonPlaceholder;
    }

    public final AttributeSet attributeSet;
    public final Context context;
}
