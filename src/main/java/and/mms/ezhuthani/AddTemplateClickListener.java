/*
 * Handles the Add button of the new-template dialog. It reads the text field held by the shared
 * show listener and either marks the field as empty, or saves the text through the owning activity
 * and then closes both the dialog and that activity.
 */
package and.mms.ezhuthani;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

class AddTemplateClickListener implements View.OnClickListener{

    final DialogInterface dialog;

    final UserTemplateShowListener listener;

    AddTemplateClickListener(UserTemplateShowListener listener, DialogInterface dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        String userTemplateNew=listener.textField.getText().toString();

        // Text made only of whitespace counts as empty, and the dialog stays open with an error on
        // the field.
        if(userTemplateNew == null ||userTemplateNew.trim().equals("") || userTemplateNew.trim().length() <= 0)
        {
            listener.textField.setError("Text Required!");
        }
        else
        {
            Log.e("UserTemplate", "======userTemplateNew.trim().length()======" + userTemplateNew.trim().length());
            listener.userTemplate.saveTemplateToJson(listener.templates,userTemplateNew);

            dialog.dismiss();
            listener.userTemplate.finish();
        }
    }
}
