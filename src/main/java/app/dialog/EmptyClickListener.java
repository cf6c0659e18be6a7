/*
 * Click listener whose onClick ignores the dialog and the button index and does nothing.
 */
package app.dialog;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
