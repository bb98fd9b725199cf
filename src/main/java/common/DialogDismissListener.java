/*
 * Click handler that closes the dialog it was built with; the kind argument is never stored, so
 * every instance behaves the same.
 */
package common;

import android.app.Dialog;
import android.view.View;

/**
 * Both kinds in use, 1 (exit sheet) and 2 (rate sheet), dismiss the dialog.
 */
public class DialogDismissListener implements View.OnClickListener {
    private final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
