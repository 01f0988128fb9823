/*
 * Builds the tracking modules from one JSON configuration and fans each call out to them. Start
 * creates a single shared instance, and its Initialize reads the debugMode flag. For each
 * Partytrack, Adjust and MAT section present, Initialize builds a module, gives it credentials and
 * a matching table, and registers it in moduleMap under the section name. Every registered module
 * then gets the log and debug flags, is initialized and is resumed. Later event, revenue, enable
 * and lifecycle calls loop over moduleMap, and the static vid is read by the Tune module as a user
 * id.
 */
package com.daldavel.module.tracking;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class C2STrackingManager {
	
	/*
	 * modules 
	 */
	public static final String ModuleName_PartyTrack = "Partytrack";
	/**
	 * Each module name is both the key of its section in the JSON passed to Start and its key in
	 * moduleMap, so callers of SetEnable pass these same strings.
	 */
	public static final String ModuleName_Adjust = "Adjust";
	public static final String ModuleName_Tune = "MAT";
	
	// unique user id. now vid based. 
	private static String vid = null; 
	

	/**
	 * Set once by Start and never replaced; getInstance returns null until Start has run.
	 */
	private static C2STrackingManager _instance = null;
	private Activity activity = null;
	private JSONObject jsonArg;
	
	// module arg. 
	private JSONObject jsonArgPartyTrack = null;
	private JSONObject jsonArgAdjust = null;
	private JSONObject jsonArgTune = null;
	
	private C2STrackingPartyTrack modulePartyTrack;
	private C2STrackingAdjust moduleAdjust;
	private C2STrackingTune moduleTune;
	
	/**
	 * Holds only modules whose whole section parsed; HashMap iteration means modules are
	 * initialized and called in no fixed order.
	 */
	private Map<String, C2STracking> moduleMap = new HashMap<String, C2STracking>();

	private String TAG = "C2STrackingManager";
	/*
	 * items list.
	 */
	private ArrayList<C2SRevenueInfo> items;
	
	private boolean isShowLog = false;
	
	public static C2STrackingManager getInstance() {
		return _instance;
	}
	
	/**
	 * Only the first call builds and initializes; later calls return the existing instance and
	 * ignore their arguments. A null jsonArg still yields an instance, but with no modules.
	 */
	public static C2STrackingManager Start(Activity activity, JSONObject jsonArg) {
		if(_instance == null) {
			_instance = new C2STrackingManager();
			_instance.activity = activity;
			_instance.jsonArg = jsonArg;
			_instance.Initialize();
		}
		return _instance;
	}
	
	private void Initialize() {

		Log.i(TAG, "C2STrackingManager Intialize. " + C2STrackingConstants.getVersion());
		
		if(jsonArg == null) {
			return;
		}
		
		boolean isDebugMode = false;
		
		try {
			// A missing debugMode key throws and leaves both debug mode and logging off; a true
			// value also turns on this manager's logs.
			isDebugMode = jsonArg.getBoolean("debugMode");
			if(isDebugMode) {
				isShowLog = true;
			}
			
			LogD("C2STrackingModule debug mode : " + isDebugMode);
			
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		
		/* load party track module.
		 */
		try {
			// Each section is parsed inside its own try, so a failure in one section does not stop
			// the others. If the section is absent nothing is built; if a later key such as appID
			// or Matching is missing, the module object is created but never added to moduleMap.
			jsonArgPartyTrack = jsonArg.getJSONObject(ModuleName_PartyTrack);

			LogD("argPartyTrack");
			modulePartyTrack = new C2STrackingPartyTrack(activity);
			
			int appId = jsonArgPartyTrack.getInt("appID");
			String appKey = jsonArgPartyTrack.getString("appKey");
			modulePartyTrack.SetProperty(appId, appKey);
			JSONObject table = jsonArgPartyTrack.getJSONObject("Matching");
			modulePartyTrack.SetKeyMatchTable(table);
			LogD("argPartyTrack Table : " + table.toString());
			moduleMap.put(ModuleName_PartyTrack, modulePartyTrack);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		
		// Runs whenever the Partytrack object was created, even if its section failed later and it
		// was not registered; optimizeFacebookAd is optional, and without it the module keeps its
		// false default.
		if(modulePartyTrack != null) {
			try {
				boolean optimizeFacebookAd = jsonArgPartyTrack.getBoolean("optimizeFacebookAd");
				modulePartyTrack.SetOptimizeFacebookAd(optimizeFacebookAd);
			} catch (JSONException e) {
				e.printStackTrace();
			}			
		}
		
		/* load adjust module.
		 */
		try {
			jsonArgAdjust = jsonArg.getJSONObject(ModuleName_Adjust);
			
			LogD("argAdjust");
			moduleAdjust = new C2STrackingAdjust(activity);
			
			String appToken = jsonArgAdjust.getString("appToken");
			moduleAdjust.SetProperty(appToken);
			JSONObject table = jsonArgAdjust.getJSONObject("Matching");
			moduleAdjust.SetKeyMatchTable(table);
			LogD("argAdjust Table : " + table.toString());
			moduleMap.put(ModuleName_Adjust, moduleAdjust);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		/* Tune 
		 * <= mobile app tracker 
		 */
		try {
			jsonArgTune = jsonArg.getJSONObject(ModuleName_Tune);
			
			LogD("argTune");
			moduleTune = new C2STrackingTune(activity);
			
			String advertiseId = jsonArgTune.getString("advertiserID");
			String conversionKey = jsonArgTune.getString("conversionKey");
			moduleTune.SetProperty(advertiseId, conversionKey);
			JSONObject table = jsonArgTune.getJSONObject("Matching");
			moduleTune.SetKeyMatchTable(table);
			LogD("argTune Table : " + table.toString());
			moduleMap.put(ModuleName_Tune, moduleTune);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// showDebugToast posts the toast to the main thread.
		if(isDebugMode) {
			showDebugToast();
		}
		
		if(moduleMap == null) {
			return;
		}
		// initialize all modules.
		for(C2STracking it : moduleMap.values()) {
			// The flags must be set before Initialize because each module reads isDebugMode there;
			// calling onResume right after starts every module as if the activity had just
			// resumed.
			it.SetShowLog(isShowLog);
			it.SetDebugMode(isDebugMode);
			it.Initialize();
			it.onResume();
		}
	}

	/**
	 * Each module maps eventName through its own table; a module whose table lacks the name only
	 * logs it.
	 */
	public void SendEvent(String eventName) {
		for(C2STracking it : moduleMap.values()) {
			it.SendEvent(eventName);
		}
	}

	/*
	 * looks up the revenue info registered by SetItemList.
	 */
	public void SendRevenueEventFromPid(String pid) {
		if(pid == null) {
			LogD("SendRevenueEventFromPid param [pid] is null. Check your pid.");
			return;
		}

		// This works only after SetItemList; an unknown pid, or no list yet, ends the call without
		// sending anything.
		C2SRevenueInfo info = getItemInfoFromPid(pid);
		if(info == null) {
			LogD("SendRevenueEventFromPid revenue info is null. Check revenue info.");
			return;
		}

		// send event from all modules. 
		for(C2STracking it : moduleMap.values()) {
			it.SendRevenueEvent(info);
		}
	}
	
	public void SendRevenueEvent(C2SRevenueInfo info) {
		if(info == null) {
			LogD("SendRevenuEvent param [info] is null. Check your Revenue info.");
			return;
		}
		for(C2STracking it : moduleMap.values()) {
			it.SendRevenueEvent(info);
		}
	}
	
	/**
	 * Passes eventname unchanged and lets each module map it; for example, the Partytrack module
	 * sends only for Purchase.
	 */
	public void SendRevenueEvent(String eventname, C2SRevenueInfo info) {
		if(info == null) {
			LogD("SendRevenuEvent param [info] is null. Check your Revenue info.");
			return;
		}
		for(C2STracking it : moduleMap.values()) {
			it.SendRevenueEvent(eventname, info);
		}
	}
	
	/**
	 * Keeps the given list itself, so later changes to that list are seen by pid lookups.
	 */
	public void SetItemList(ArrayList<C2SRevenueInfo> _items) {
		// input first. 
		this.items = _items;
		// for debug items
		for(C2SRevenueInfo e : _items) {
			LogD("============================");
			LogD("pid " + e.pid);
			LogD("currency " + e.currency);
			LogD("amountMicros " + e.amountMicros);
			LogD("description " + e.description);
			LogD("title " + e.title);
			LogD("formattedString " + e.formattedString);
		}
	}
	
	/**
	 * Linear search that returns the first item whose pid equals the argument, or null when there
	 * is no list or no match.
	 */
	private C2SRevenueInfo getItemInfoFromPid(String _pid) {
		LogD("getItemInfoFromPid call.");
		if(this.items != null) {
			LogD("getItemInfoFromPid pid : " + _pid);
			for(C2SRevenueInfo e : this.items) {
				if(e.pid.equals(_pid)) {
					LogD("getItemInfoFromPid items has pid.");
					return e;	
				}
			}
		}
		LogD("getItemInfoFromPid is null.");
		
		return null;
	}
	
	/**
	 * Toggles one registered module by name; unknown names, including those of modules whose
	 * sections failed, are only logged.
	 */
	public void SetEnable(String moduleName, boolean isEnable) {
		if(moduleMap == null) {
			LogD("Cannot found module..");
			return;
		}
		
		LogD("C2STrackingManager SetEnable moduleName : " + moduleName);
		if(moduleMap.containsKey(moduleName) == true){
			moduleMap.get(moduleName).SetEnable(isEnable);
		} else {
			LogD("Cannot found moduleName.");
		}
	}
	
	/**
	 * Gives every module the same table object, so it must hold the keys each module expects, such
	 * as Purchase for Adjust.
	 */
	public void SetKeyMatchTable(JSONObject jsonArg){
		for(C2STracking it : moduleMap.values()) {
			it.SetKeyMatchTable(jsonArg);
		}
	}
	
	/**
	 * vid is static, so it can be set before Start and outlives the instance; the Tune module
	 * reads it before each event to set the user id.
	 */
	public static void SetVid(String _vid) {
		vid = _vid;
	}
	
	public static String GetVid() {
		return vid;
	}
	
	/**
	 * Posting to the activity's main looper shows the toast on the UI thread, whatever thread
	 * calls this.
	 */
	public void showDebugToast() {
		new Handler(activity.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast toast = Toast.makeText(activity, "Daldavel Tracking Module Debug Mode", Toast.LENGTH_LONG);
				toast.show();
			}
		});
	}
	
	/**
	 * Clears only the shared vid; modules and flags stay as they are.
	 */
	public void reset() {
		vid = null;
	}
	
	/**
	 * Forward the host activity's resume here; only the Adjust and Tune modules act on it, and
	 * Partytrack just logs.
	 */
	public void onResume() {
		
		if(moduleMap == null) {
			return;
		}
		LogI("onResume");
		for(C2STracking it : moduleMap.values()) {
			it.onResume();
		}
	}
	
	/**
	 * Of the three modules only Adjust acts on pause; the other two only log.
	 */
	public void onPause() {
		
		if(moduleMap == null) {
			return;
		}
		LogI("onPause");
		for(C2STracking it : moduleMap.values()) {
			it.onPause();
		}
	}
	
	/**
	 * All three helpers print only when debugMode turned on isShowLog during Initialize.
	 */
	private void LogD(String msg) {
		if(isShowLog) {
			Log.d(TAG, msg);
		}
	}
	private void LogI(String msg) {
		if(isShowLog) {
			Log.i(TAG, msg);
		}
	}	
	private void LogE(String msg) {
		if(isShowLog) {
			Log.e(TAG, msg);
		}
	}	
	
}
