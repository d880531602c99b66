/*
 * Handles a click on a SendOptionsDialog control, with the constructor's kind choosing the action.
 * Kind 0 just closes the dialog, kind 1 tells the dialog's callback to confirm and kind 2 tells it
 * to cancel, each before closing, and any other kind throws NullPointerException.
 */
package unnamed;

import android.view.View;

import app.core.shared.ui.sendoptions.SendOptionsDialog;

public final class ActionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ((SendOptionsDialog) this.target).closeSendOptions(false, false);
        } else if (i == 1) {
            // The callback comes from the dialog's view field and may be null, in which case the
            // dialog is only closed.
            SendOptionsDialog.Callback callback = ((SendOptionsDialog) this.target).view;
            if (callback != null) {
                callback.onConfirm();
            }
            ((SendOptionsDialog) this.target).closeSendOptions(false, false);
        } else if (i == 2) {
            SendOptionsDialog.Callback callback = ((SendOptionsDialog) this.target).view;
            if (callback != null) {
                callback.onCancel();
            }
            ((SendOptionsDialog) this.target).closeSendOptions(false, false);
        } else {
            throw null;
        }
    }

    /**
     * target is cast to SendOptionsDialog on every click, so it must be that type for all three
     * kinds.
     */
    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;
}
