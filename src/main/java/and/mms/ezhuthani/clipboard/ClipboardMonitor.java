/*
 * Runs as a started service that watches the system clipboard and keeps a JSON history of copied
 * text in SettingsStore. onCreate builds the listener, onStartCommand gets the ClipboardManager
 * and registers the listener once, and onDestroy unregisters it. On each change, checkClipboard
 * keeps plain-text or HTML clips that are not blank and differ from the last clip seen. It puts a
 * new clip at the front of the saved list and writes the list back.
 */
package and.mms.ezhuthani.clipboard;

import and.mms.ezhuthani.SettingsStore;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

public class ClipboardMonitor extends Service {

	/**
	 * The field is static, so the duplicate check compares against the most recent clip seen in
	 * this process, not against the saved history.
	 */
	private static String lastClip;
	private final static String TAG = ClipboardMonitor.class.getSimpleName();
	private boolean registered;
	private ClipboardManager clipboardManager;
	private ClipboardManager.OnPrimaryClipChangedListener listener;
	SettingsStore store;


	private void checkClipboard() {
		if (clipboardManager != null) {
			ClipData clipData = clipboardManager.getPrimaryClip();

			// A fresh store is made on each change, so the enabled setting is read at the moment
			// of the copy.
			store = new SettingsStore(getApplicationContext());
			// Only the first item and its first MIME type are checked; a cleared clipboard (no
			// primary clip) records nothing.
			if (store.isClipboardEnabled() && clipData != null &&
					(clipData.getDescription().getMimeType(0).equals(ClipDescription.MIMETYPE_TEXT_PLAIN) ||
					clipData.getDescription().getMimeType(0).equals(ClipDescription.MIMETYPE_TEXT_HTML))) {

				String pasteData;

				if (clipData.getItemAt(0).getText() != null) {
					pasteData = clipData.getItemAt(0).getText().toString();

					if (pasteData != null && !pasteData.isEmpty() && !pasteData.trim().equalsIgnoreCase("")) {
						if (lastClip == null || !lastClip.equals(pasteData)) {
							lastClip = pasteData;

							// Newest clip first, followed by the saved history
							LinkedList<String> history = new LinkedList<>();
							if (store.getClipboardValue() != null && !store.getClipboardValue().isEmpty() && !store.getClipboardValue().equalsIgnoreCase("")) {
								String savedJson = store.getClipboardValue();
								Gson gson = new Gson();
								LinkedList<String> list = gson.fromJson(savedJson, new TypeToken<LinkedList<String>>() {
								}.getType());
								// A clip already in the saved list is not added again and keeps
								// its old place, though the list is still written back.
								if (!list.contains(pasteData)) {
									// Trimming happens only when a new clip is added: 26 saved
									// entries lose the oldest one, and the new clip brings the
									// count back to 26.
									if (list.size() > 25) {
										list.removeLast();
									}
									history.add(pasteData);
								} else {
									Log.i(TAG, "already exists=" + pasteData);
								}
								history.addAll(list);
							} else {
								history.add(pasteData);
							}

							Gson gson = new Gson();
							store.setClipboardValue(gson.toJson(history));
						}
					}
				}
			}
		}

	}


	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i(TAG, "clipData size: inside");
		// The listener must exist before onStartCommand registers it, which is why it is built in
		// onCreate.
		listener = this::checkClipboard;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The registered flag stops removal of a listener that was never added.
		if (registered) {
			clipboardManager.removePrimaryClipChangedListener(listener);
			registered = false;
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// The manager is fetched on every start, but the registered flag keeps the listener from
		// being added twice.
		clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		if (!registered) {
			clipboardManager.addPrimaryClipChangedListener(listener);
			registered = true;
		}

		// START_STICKY asks the system to restart the service after it is killed, so monitoring
		// resumes.
		return START_STICKY;
	}


}
