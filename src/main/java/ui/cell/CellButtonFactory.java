/*
 * Producer that builds a cell-button view on each call to a(). The view is a container holding one
 * sexy cell with a fixed id and size, a theme-resolved selectable background and a 48dp minimum
 * height. The container also keeps a direct reference to that cell.
 */
package ui.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.ui.drawable.Dimens;
import app.ui.helpers.ContextUtils;

import com.vk.core.view.components.cell.VkSexyCell;
import com.vk.core.view.components.cell.button.VkCellButton;

import ru.vk.store.tv.R;

public final class CellButtonFactory implements wu.Producer {

    public CellButtonFactory(Context context, AttributeSet attributeSet) {
        this.context = context;
        this.attributeSet = attributeSet;
    }

    @Override
    public final Object a() {
        int i = VkCellButton.p;
        Context context = this.context;
        SexyCellContainer sexyCellContainer = new SexyCellContainer(context, this.attributeSet, 0);
        VkSexyCell vkSexyCell = new VkSexyCell(context, null, 6);
        vkSexyCell.setId(R.id.ds_internal_sexy_cell);
        vkSexyCell.setSize(il.a_2.b_2.M);
        // In FrameLayout params, -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the container fills
        // the parent's width and sizes its height to its content.
        sexyCellContainer.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        sexyCellContainer.addView(vkSexyCell);
        // Storing the cell in the container's field, besides adding it as a child, lets the
        // container reach it without an id lookup.
        sexyCellContainer.cell = vkSexyCell;
        sexyCellContainer.setBackground(
                ContextUtils.resolveThemeDrawable(
                        R.attr.selectableItemBackground,
                        context
                )
        );
        sexyCellContainer.setMinimumHeight(Dimens.dpToPxInt(48, context));
        // -1 is View.NO_ID, so the container itself has no id, while the inner cell keeps
        // ds_internal_sexy_cell.
        sexyCellContainer.setId(-1);
        return sexyCellContainer;
    }

    public final AttributeSet attributeSet;
    public final Context context;
}
