package com.daldavel.module.tracking;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Base of the tracking backends: the state they share and their logging under the module's name.
 */
public abstract class C2STracking implements C2STrackingInterface {
	protected String moduleName = null;
	protected boolean isShowLog = false;
	protected boolean isDebugMode = false;
	protected boolean isEnable = true;
	protected JSONObject eventTable = null;
	protected Activity activity = null;
	protected Context context = null;
	
	public C2STracking(Activity activity) {
		this.activity = activity;
		this.context = activity;
	}
	
	/**
	 * Also takes the section's "Matching" object, when it has one, as the event table.
	 */
	public C2STracking(Activity activity, JSONObject jsonObj) {
		this(activity);
		eventTable = jsonObj.optJSONObject("Matching");
	}
	
	protected void LogD(String msg) {
		if(isShowLog) {
			Log.d(moduleName, msg);
		}
	}
	
	protected void LogE(String msg) {
		if(isShowLog) {
			Log.e(moduleName, msg);
		}
	}
}
