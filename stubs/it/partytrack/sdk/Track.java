package it.partytrack.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PartyTrack attribution SDK (not served by the registries). It sends nothing:
 * it keeps what would be sent so that a run can read it back.
 */
public class Track {
	private static final String TAG = "PartyTrack";
	
	public static int appId = 0;
	public static boolean debugMode = false;
	public static boolean advertisementOptimize = true;
	/** Event names, oldest first. */
	public static final List<String> events = new ArrayList<String>();
	/** "item price currency xcount" for each payment, oldest first. */
	public static final List<String> payments = new ArrayList<String>();
	
	public static void setDebugMode(boolean isDebugMode) {
		debugMode = isDebugMode;
	}
	
	public static void disableAdvertisementOptimize() {
		advertisementOptimize = false;
	}
	
	public static void start(Context context, int id, String key) {
		appId = id;
		Log.i(TAG, "start app " + id);
	}
	
	public static void event(String name) {
		Log.i(TAG, "event " + name);
		events.add(name);
	}
	
	public static void payment(String itemName, float price, String currency, int itemCount) {
		String line = itemName + " " + price + " " + currency + " x" + itemCount;
		Log.i(TAG, "payment " + line);
		payments.add(line);
	}
}
