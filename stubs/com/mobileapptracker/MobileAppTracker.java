package com.mobileapptracker;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the MAT (Tune) attribution SDK (not served by the registries). It sends nothing:
 * it keeps the sessions, the events and the user id that would be sent so that a run can read
 * them back. getInstance() is the instance that init made.
 */
public class MobileAppTracker {
	private static final String TAG = "MobileAppTracker";
	private static MobileAppTracker instance = null;
	
	public final String advertiserId;
	public boolean debugMode = false;
	public boolean allowDuplicates = false;
	public int sessions = 0;
	public final List<MATEvent> events = new ArrayList<MATEvent>();
	private String userId = null;
	
	private MobileAppTracker(String advertiserId) {
		this.advertiserId = advertiserId;
	}
	
	public static MobileAppTracker init(Context context, String advertiserId, String conversionKey) {
		instance = new MobileAppTracker(advertiserId);
		return instance;
	}
	
	public static MobileAppTracker getInstance() {
		return instance;
	}
	
	public void setFacebookEventLogging(boolean logging, Context context, boolean limitUsage) {
	}
	
	public void setDebugMode(boolean debug) {
		debugMode = debug;
	}
	
	public void setAllowDuplicates(boolean allow) {
		allowDuplicates = allow;
	}
	
	public void setReferralSources(Activity activity) {
	}
	
	public void setUserId(String id) {
		userId = id;
	}
	
	public String getUserId() {
		return userId;
	}
	
	public void measureSession() {
		sessions++;
		Log.i(TAG, "session " + sessions);
	}
	
	public void measureEvent(String eventName) {
		measureEvent(new MATEvent(eventName));
	}
	
	public void measureEvent(MATEvent event) {
		Log.i(TAG, "event " + event.name + " user " + userId);
		events.add(event);
	}
}
