/*
 * Shows a dialog for adding one user text template and saves the template list as JSON. onCreate
 * reads the current templates from the launching intent, creates the storage folder and opens the
 * dialog. The dialog's show listener wires its buttons, and the Add handler calls
 * saveTemplateToJson before finishing this activity. The dialog is not cancelable, so it closes
 * only through its two buttons.
 */
package and.mms.ezhuthani;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserTemplate extends Activity {

	private File templateDir;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_user_template);
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry this extra, because templates is passed on to the dialog
		// and iterated when saving.
		CharSequence[] templates = extras.getCharSequenceArray("user_custom_template_key");
		context = this;
		// Templates are stored in files/user_custom_template_key/user_custom_template_key.json.
		templateDir=getOrCreateDir("user_custom_template_key");
		showAddTemplateDialog(templates);
	}

	/**
	 * Rewrites the file completely from templates plus newTemplate, so templates must hold every
	 * template to keep. Duplicates are not filtered.
	 */
	final void saveTemplateToJson(final CharSequence[] templates, String newTemplate)
	{
		Log.e("UserTemplate", "==writeUserTemplateToJsonFile()==");
		Toast toast = null;
		try {
			// A folder that could not be created leads to the error toast instead of a write.
			if(templateDir.exists())
			{
				File userTemplateJsonFile = new File(templateDir, "user_custom_template_key.json");

				if(!userTemplateJsonFile.exists())
					userTemplateJsonFile.createNewFile();

				if(userTemplateJsonFile.exists())
				{

					JSONArray jsonTemplateArray = new JSONArray();
					for (int i = 0; i < templates.length; i++) {
						String template = templates[i].toString();
						// The two fixed entries named by these string resources are skipped so
						// that only user templates are stored. For example, templates holding the
						// add-new heading, T1 and T2, with T3 added, give
						// {"user_custom_template_key":["T1","T2","T3"]}.
						if(!template.equals(getResources().getString(R.string.user_template_add_new_title_heading)) &&
								!template.equals(getResources().getString(R.string.user_custom_template_naalai_namathae)))
							jsonTemplateArray.put(template);
					}
					
					jsonTemplateArray.put(newTemplate);

					JSONObject jsonObject = new JSONObject();
					jsonObject.put("user_custom_template_key", jsonTemplateArray);

					// FileWriter truncates the file, so afterwards it holds only this array.
					// try-with-resources closes the writer even when the write fails.
					try (Writer output = new BufferedWriter(new FileWriter(userTemplateJsonFile))) {
						output.write(jsonObject.toString());
					}

					toast = Toast.makeText(context, "Template saved", Toast.LENGTH_SHORT);					
				}
				else
					toast = Toast.makeText(context, "File Creation Error!", Toast.LENGTH_SHORT);
			}
			else
				toast = Toast.makeText(context, "File Creation Error!", Toast.LENGTH_SHORT);
		} catch (Exception e) {
			// Any failure, whether JSON or I/O, is shown to the user with its message.
			toast = Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT);
			e.printStackTrace();
		}

		toast.show();

	}

	public void showAddTemplateDialog(final CharSequence[] templates)
	{


		View addView = getLayoutInflater().inflate(R.layout.add_user_template_dialog, null);

		final EditText userTemplateNew = addView.findViewById(R.id.et_user_template);

		// Live check: the error mark shows while the field is blank or whitespace and clears as
		// soon as it has text.
		userTemplateNew.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {				
				String text=userTemplateNew.getText().toString();
				if(text == null || text.trim().length() <= 0)
					userTemplateNew.setError("Text Required!");
				else
					userTemplateNew.setError(null);
			}
		});

		// The buttons get null listeners here, and their real handlers are attached once the
		// dialog is shown. This lets Add keep the dialog open on empty input instead of letting it
		// close automatically.
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setView(addView)
				.setCancelable(false)
				.setTitle(getResources().getString(R.string.user_custom_template_new_title))
				.setMessage(getResources().getString(R.string.user_custom_template_new_message))
				.setPositiveButton("Add", null)
				.setNegativeButton(android.R.string.cancel, null)
				.create();

		// AlertDialog buttons can be fetched only after show, so they are wired from the show
		// listener.
		dialog.setOnShowListener(new UserTemplateShowListener(this, dialog, userTemplateNew, templates));

		dialog.show();
	}

	/**
	 * Returns the folder even if mkdirs failed, and null if building it threw. saveTemplateToJson
	 * checks exists() before writing.
	 */
	private File getOrCreateDir(String name) {
		File dir = null;
		try {
			dir = new File(getFilesDir(), name);
			if (!dir.exists()) {
				dir.mkdirs();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return dir;
	}

}
