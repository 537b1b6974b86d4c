/*
 * Handles the Cancel button of the new-template dialog by closing the dialog and finishing the
 * activity that opened it, so nothing is saved.
 */
package and.mms.ezhuthani;

import android.content.DialogInterface;
import android.view.View;

class CancelTemplateClickListener implements View.OnClickListener{

    final DialogInterface dialog;

    final UserTemplateShowListener listener;

    CancelTemplateClickListener(UserTemplateShowListener listener, DialogInterface dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        {
            dialog.dismiss();
            listener.userTemplate.finish();
        }

    }
}
