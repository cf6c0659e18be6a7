/*
 * Editor action listener for a BaseVkSearchView. Actions 3 and 6 hide the keyboard for the view in
 * its field A and clear that view's focus. Every action except 6 is then forwarded to the listener
 * in its field z, if one is set.
 */
package app.search2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.vk.core.view.components.search.BaseVkSearchView;

import app.device.KeyboardUtils;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final BaseVkSearchView searchView;

    public EditorActionListener(BaseVkSearchView baseVkSearchView) {
        searchView = baseVkSearchView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        View editText = searchView.A;
        switch (actionId) {
            case 3:
                KeyboardUtils.hideKeyboard(editText);
                editText.clearFocus();
                break;
            case 6:
                // action 6 is consumed here without notifying the outer listener
                KeyboardUtils.hideKeyboard(editText);
                editText.clearFocus();
                return true;
        }
        TextView.OnEditorActionListener onEditorActionListener = searchView.z;
        if (onEditorActionListener != null) {
            onEditorActionListener.onEditorAction(textView, actionId, keyEvent);
        }
        // True is returned for every action, whatever the forwarded listener returns.
        return true;
    }
}
