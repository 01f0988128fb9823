/*
 * Runs the Partytrack SDK as one tracking module. Before calling Initialize, the manager supplies
 * an app id and key, a matching table, the optimizeFacebookAd flag, and the log and debug flags.
 * Initialize starts the SDK only with a nonzero id and a nonempty key. Plain events are translated
 * through the matching table, while revenue goes straight to the SDK's payment call without the
 * table. The lifecycle hooks only log.
 */
package com.daldavel.module.tracking;

import android.app.Activity;

import it.partytrack.sdk.Track;

import org.json.JSONException;
import org.json.JSONObject;

public class C2STrackingPartyTrack extends C2STracking {
	
	/**
	 * Zero means unset; Initialize will not start the SDK with it.
	 */
	private int appId = 0;
	private String appKey = null;
	/**
	 * Read only in Initialize, so SetOptimizeFacebookAd must be called first, as the manager does.
	 */
	private boolean optimizeFacebookAd = false;
	
	public C2STrackingPartyTrack(Activity activity) {
		super(activity);
		moduleName = C2STrackingManager.ModuleName_PartyTrack;
	}
	
	public C2STrackingPartyTrack(Activity activity, JSONObject jsonObj) {
		super(activity, jsonObj);
		moduleName = C2STrackingManager.ModuleName_PartyTrack;
	}
	
	@Override
	public void Initialize() {
		
		LogD("[" + moduleName + "] Initiaize.");
		LogD("[" + moduleName + "] debugMode : " + isDebugMode);
		LogD("[" + moduleName + "] appId : " + appId);
		LogD("[" + moduleName + "] appKey : " + appKey);
		
		if(appId != 0 && appKey != null && !appKey.isEmpty() && !appKey.equals("")) {
			
			// Debug mode is applied before Track.start so that it covers start-up.
			Track.setDebugMode(isDebugMode); 
			
			if(optimizeFacebookAd) {
				Track.disableAdvertisementOptimize();
			}
			Track.start(context, appId, appKey);
		} else {
			LogE("[" + moduleName + "] : Cannot initialize. "
					+ "(reason:invaild key.)");
		}
	}
	
	@Override
	public void SetShowLog(boolean _isShowLog) {
		isShowLog = _isShowLog;
	}

	@Override
	public void SetDebugMode(boolean _isDebugMode) {
		isDebugMode = _isDebugMode;
	}

	@Override
	public void SetEnable(boolean _isEnable) {
		LogD("[" + moduleName + "] isEnable : " + _isEnable);
		isEnable = _isEnable;
	}
	
	@Override
	public void SetProperty(int appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}
	
	@Override
	public void SetProperty(String appToken) {
	}
	
	@Override
	public void SetProperty(String advertiseId, String conversionKey) {
	}

	@Override
	public void SetKeyMatchTable(JSONObject jsonArg) {
		eventTable = jsonArg;
	}

	/**
	 * With table {"Login":"first_login"}, SendEvent("Login") sends Track.event("first_login");
	 * unmapped names log an error and send nothing.
	 */
	@Override
	public void SendEvent(String eventname) {

		if(false == isEnable) {
			return;
		}

		
		try {
			String event = eventTable.getString(eventname);
			LogD("[" + moduleName + "] SendEvent");
			LogD("[" + moduleName + "] input name : " + eventname);
			LogD("[" + moduleName + "] event name : " + event);
			Track.event(event);
		} catch (JSONException e) {
			e.printStackTrace();
			LogE("[" + moduleName + "] SendEvent no match event name.");
		}
	}

	/**
	 * Sends the description, the price as a float, the currency and the item count directly; no
	 * table entry is needed.
	 */
	@Override
	public void SendRevenueEvent(C2SRevenueInfo info) {
		if(false == isEnable) {
			return;
		}

		if(info != null) {
			LogD("[" + moduleName + "] SendRevenueEvent");
			LogD("[" + moduleName + "] price : " + info.getPriceFloat());
			LogD("[" + moduleName + "] currency : " + info.currency);
			LogD("[" + moduleName + "] itemCount : " + info.itemCount);
			Track.payment(info.description, info.getPriceFloat(), info.currency, info.itemCount);
		}
	}

	/**
	 * Only the exact, case-sensitive name Purchase leads to a payment; any other name is logged
	 * and dropped.
	 */
	@Override
	public void SendRevenueEvent(String name, C2SRevenueInfo info) {
		if(false == isEnable) {
			return;
		}

		if(info != null) {
			LogD("[" + moduleName + "] SendRevenueEvent name : " + name);
			if(name.equals("Purchase")) {
				SendRevenueEvent(info);
			} else {
				LogD("[" + moduleName + "] SendRevenueEvent no match event name : [" + name + "]");
			}
		}
	}
	
	/**
	 * Nothing is forwarded to the SDK on lifecycle changes.
	 */
	@Override
	public void onResume() {
		LogD("[" + moduleName + "] onResume");
	}
	
	@Override
	public void onPause() {
		LogD("[" + moduleName + "] onPause");
	}

	public void SetOptimizeFacebookAd(boolean _optimizeFacebookAd) {
		this.optimizeFacebookAd = _optimizeFacebookAd;
	}
}
