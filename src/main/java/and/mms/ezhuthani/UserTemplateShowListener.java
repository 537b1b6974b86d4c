/*
 * Wires the dialog's Add and Cancel buttons once it is shown, because AlertDialog buttons exist
 * only then. It also holds the activity, the text field and the template list that both click
 * handlers read through their reference to this listener.
 */
package and.mms.ezhuthani;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

class UserTemplateShowListener implements DialogInterface.OnShowListener {

	final AlertDialog dialog;
	final EditText textField ;
	final UserTemplate userTemplate;
	final CharSequence[] templates;
	UserTemplateShowListener(UserTemplate userTemplate, AlertDialog dialog, EditText textField,CharSequence[] templates)
	{
		this.userTemplate = userTemplate;
		this.dialog = dialog;
		this.textField = textField;	
		this.templates = templates;
	}
	
	
	@Override
	public void onShow(DialogInterface dialogInterface) {

		Button buttonPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		Button buttonNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

		// add user template
		buttonPositive.setOnClickListener(new AddTemplateClickListener(this,dialogInterface));	

		buttonNegative.setOnClickListener(new CancelTemplateClickListener(this,dialogInterface));

	}
		
}
