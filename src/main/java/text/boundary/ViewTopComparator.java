/*
 * Orders views by ascending top coordinate, with equal views comparing as 0; for example, tops 40
 * and 10 give 30, placing the second view first.
 */
package text.boundary;

import android.view.View;

import java.util.Comparator;

public final class ViewTopComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        View view = (View) obj;
        View view2 = (View) obj2;
        return view.equals(view2) ? 0 : view.getTop() - view2.getTop();
    }
}
