/*
 * Handles the delete key for one OTP cell. It reads the shared CodeBuffer of the VkCheckEditText
 * behind the cell's input callback and clears the text of the right cell. The event is never
 * consumed.
 */
package app.verification.otp;

import android.view.KeyEvent;
import android.view.View;

import com.vk.auth.verification.base.ui.OtpCellAdapter;
import com.vk.auth.verification.base.ui.VkCheckEditText;

public final class DeleteKeyListener implements View.OnKeyListener {
    public final OtpCellAdapter.CellHolder owner;

    public DeleteKeyListener(OtpCellAdapter.CellHolder cellHolder) {
        this.owner = cellHolder;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == 0 && keyCode == KeyEvent.KEYCODE_DEL) {
            OtpCellAdapter.CellHolder holder = owner;
            OtpInputCallback callback = holder.inputCallback;
            int position = holder.getPosition();
            // The callback is cast to VkCheckEditText, so any other implementation throws
            // ClassCastException here.
            VkCheckEditText checkEditText = (VkCheckEditText) callback;
            CodeBuffer codeBuffer = checkEditText.codeBuffer;
            // On delete, an empty cell clears the previous one; a filled cell clears itself.
            if (codeBuffer.isValidIndex(position)) {
                int cellIndex = position;
                // Example: an empty position 3 clears cell 2, and a filled position 3 clears cell
                // 3. An empty position 0 changes nothing, because neither branch applies.
                if (cellIndex > 0 && !codeBuffer.isFilled(cellIndex)) {
                    cellIndex--;
                    CodeCellView previousCell = checkEditText.getCellView(cellIndex);
                    if (previousCell != null) {
                        previousCell.setText("");
                    }
                } else if (codeBuffer.isFilled(cellIndex)) {
                    CodeCellView currentCell = checkEditText.getCellView(position);
                    if (currentCell != null) {
                        currentCell.setText("");
                    }
                }
            }
        }
        // Returning false lets the EditText's own delete handling run as well.
        return false;
    }
}
