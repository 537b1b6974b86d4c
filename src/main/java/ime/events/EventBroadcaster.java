/*
 * Sends Android broadcast intents with the action "com.android.common.speech.LOG_EVENT" to report
 * events. Each notify method copies a shared base intent, adds an integer "extra_event" type plus
 * any event-specific extras, broadcasts it through the stored context and marks the broadcaster
 * active. flush sends a separate intent carrying "flush" only while that active flag is set, then
 * clears it, so the notify calls and flush share one piece of state. getInstance lazily creates
 * one shared instance.
 */
package ime.events;

import android.content.Context;
import android.content.Intent;

public class EventBroadcaster {

	/**
	 * Created on the first getInstance call and returned by every later call.
	 */
	private static EventBroadcaster instance = null;
	private final Context context;
    private final Intent baseIntent;
	/**
	 * Set true by every notify method and cleared by flush, so a flush is sent only after at least
	 * one event.
	 */
	private boolean active = false;
	
    public EventBroadcaster ( Context context ) {
    	this.context = context;
    	// Every outgoing intent starts as a copy of this one, so each carries this action and the
    	// "app_name" extra.
    	baseIntent = new Intent("com.android.common.speech.LOG_EVENT");
    	baseIntent.putExtra("app_name", "voiceime");
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the context from the
     * first call is kept, and later contexts are ignored.
     */
    public static synchronized EventBroadcaster getInstance(Context context) {
    	if (instance == null) {
    		instance = new EventBroadcaster(context);
        }

        return instance;
    }
    
    private boolean isActive() {
    	return active;
    }

    private Intent buildEvent(int eventType) {
    	// The Intent copy constructor copies the action and extras, so extras added to the copy
    	// never reach baseIntent.
    	Intent intent = new Intent(baseIntent);
    	intent.putExtra("extra_event", eventType);

    	return intent;
    }

    private void setActive(boolean active) {
        this.active = active;
    }

    public void notifyStopped() {
    	setActive(true);
    	context.sendBroadcast(buildEvent(20));
    }

    public void notifyCancelled() {
        setActive(true);
    	context.sendBroadcast(buildEvent(19));
    }

    public void notifyStarted() {
    	setActive(true);
    	context.sendBroadcast(buildEvent(12));
    }

    public void notifyRecognizing() {
    	setActive(true);
    	context.sendBroadcast(buildEvent(10));
    }

    public void notifyListening() {
    	setActive(true);
    	context.sendBroadcast(buildEvent(11));
    }
    
    public void notifyError(int code) {
    	setActive(true);

        // The caller's code travels in the "code" extra next to the event type.
        Intent intent = buildEvent(13);
    	intent.putExtra("code", code);
    	context.sendBroadcast(intent);
    }

	// Sends a flush request, but only if events were sent since the last flush.
	public void flush() {
		if (isActive()) {
			// Built straight from baseIntent, so the flush intent has no "extra_event" value.
			Intent intent = new Intent(baseIntent);
			intent.putExtra("flush", true);
			context.sendBroadcast(intent);
			// Cleared after sending, so calling flush twice with no events in between broadcasts
			// only once.
			setActive(false);
		}
	}

	public void notifyEnded() {
    	setActive(true);
    	context.sendBroadcast(buildEvent(18));
    }
	
	public void notifyReady() {
        setActive(true);
		context.sendBroadcast(buildEvent(3));
	}

	public void notifyBegin() {
    	setActive(true);
    	context.sendBroadcast(buildEvent(1));
    }

    public void notifyResults() {
    	setActive(true);
    	context.sendBroadcast(buildEvent(2));
    }

    public void notifyIdle() {
    	setActive(true);
    	context.sendBroadcast(buildEvent(0));
    }

	public void notifyIndex(int selected) {
		setActive(true);
		Intent intent = buildEvent(16);
		// The selected index is passed unchanged in the "index" extra.
		intent.putExtra("index", selected);
		context.sendBroadcast(intent);
	}
	
	public void notifyCommit() {
		setActive(true);
		context.sendBroadcast(buildEvent(9));
	}

	public void notifyRestart() {
		setActive(true);
		context.sendBroadcast(buildEvent(7));

	}

    public void notifyPause() {
    	setActive(true);
    	context.sendBroadcast(buildEvent(5));
    }

    public void notifyResume() {
    	setActive(true);
    	context.sendBroadcast(buildEvent(6));
    }

	public void notifyInit() {
		setActive(true);
		context.sendBroadcast(buildEvent(4));
	}

    public void notifyLocale(String locale, boolean swipe) {
    	setActive(true);
    	Intent intent = buildEvent(14);
    	intent.putExtra("locale", locale);
		intent.putExtra("swipe", swipe);
        // Wall-clock milliseconds taken when the event is built.
        intent.putExtra("timestamp", System.currentTimeMillis());
		context.sendBroadcast(intent);
    }

    /**
     * The four input-length methods share event type 17 and differ only in the "type" extra, 1
     * through 4; the duration goes into "length".
     */
    public void notifyShortInput(int duration) {
    	setActive(true);
    	Intent intent = buildEvent(17);
    	intent.putExtra("length", duration);
		intent.putExtra("type", 1);
		context.sendBroadcast(intent);
    }

	public void notifyMediumInput(int duration) {
		setActive(true);
		Intent intent = buildEvent(17);
		intent.putExtra("length", duration);
		intent.putExtra("type", 2);
		context.sendBroadcast(intent);
	}

	public void notifyLongInput(int duration) {
		setActive(true);
		Intent intent = buildEvent(17);
		intent.putExtra("length", duration);
		intent.putExtra("type", 3);
		context.sendBroadcast(intent);
	}

	public void notifyVeryLongInput(int duration) {
		setActive(true);
		Intent intent = buildEvent(17);
		intent.putExtra("length", duration);
		intent.putExtra("type", 4);
		context.sendBroadcast(intent);
	}

	/**
	 * Reuses the "length" key of the input events, but with its own event type 15.
	 */
	public void notifyLength(int length) {
		setActive(true);
		Intent intent = buildEvent(15);
		intent.putExtra("length", length);
		context.sendBroadcast(intent);
	}
}
