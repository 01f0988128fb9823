/*
 * Runs the Adjust SDK as one tracking module that the manager configures and drives. The manager
 * first passes the app token and a matching table that maps caller event names to Adjust event
 * tokens. It then sets the log and debug flags and calls Initialize, which starts the SDK in
 * sandbox or production mode. After that, SendEvent and both SendRevenueEvent methods look up a
 * token in the table and track it, and they do nothing while the module is disabled. onResume and
 * onPause forward the activity lifecycle to the SDK.
 */
package com.daldavel.module.tracking;

import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class C2STrackingAdjust extends C2STracking {

	/**
	 * Set through SetProperty(String) and read by Initialize; if it is never set it stays null and
	 * the SDK is not started.
	 */
	private String appToken = null;
	
	public C2STrackingAdjust(Activity activity) {
		super(activity);
		moduleName = C2STrackingManager.ModuleName_Adjust;
	}
	public C2STrackingAdjust(Activity activity, JSONObject jsonObj) {
		super(activity, jsonObj);
		moduleName = C2STrackingManager.ModuleName_Adjust;
	}
	
	@Override
	/* first step
	 */
	public void Initialize() {
		
		LogD("[" + moduleName + "] Initiaize.");
		LogD("["+moduleName + "] debugMode : " + isDebugMode);
		LogD("["+moduleName + "] appToken : " + appToken);
		
		// A null or empty token skips SDK start and only logs an error.
		if(appToken != null && !appToken.isEmpty() && !appToken.equals("")) {

			String environment;
	        // isDebugMode must already be set by SetDebugMode; debug mode reports to the Adjust
	        // sandbox environment, otherwise production.
	        if (isDebugMode) {
	            environment = AdjustConfig.ENVIRONMENT_SANDBOX;
	        } else {
	            environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
	        }
			AdjustConfig config = new AdjustConfig(context, appToken, environment);
	        Adjust.onCreate(config);			
		} else {
			LogE("["+moduleName + "] : Cannot initialize. "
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
	}

	@Override
	public void SetProperty(String appToken) {
		this.appToken = appToken;
	}

	@Override
	public void SetProperty(String advertiseId, String conversionKey) {
	}

	@Override
	public void SetKeyMatchTable(JSONObject jsonArg) {
		eventTable = jsonArg;
	}

	/**
	 * Translates the caller name through the matching table: with table {"Login":"tok1"},
	 * SendEvent("Login") tracks an Adjust event with token tok1.
	 */
	@Override
	public void SendEvent(String name) {
		if(false == isEnable) {
			return;
		}

		try {
			String event = eventTable.getString(name);
			LogD("[" + moduleName + "] SendEvent");
			LogD("[" + moduleName + "] input name : " + name);
			LogD("[" + moduleName + "] event name : " + event);
			AdjustEvent adjustEvent = new AdjustEvent(event);
			Adjust.trackEvent(adjustEvent);
		} catch (JSONException e) {
			// A name absent from the table makes getString throw, so nothing is tracked and an
			// error is logged.
			e.printStackTrace();

			LogE("["+moduleName + "] SendEvent no match event name.");
		}
	}

	/**
	 * Uses the fixed table key Purchase for the token, so the matching table needs that entry;
	 * revenue is the price as a double with the info's currency.
	 */
	@Override
	public void SendRevenueEvent(C2SRevenueInfo info) {
		if(false == isEnable) {
			return;
		}
		
		if(info != null) {
			try {
				LogD("["+moduleName + "] SendRevenueEvent");
				LogD("["+moduleName + "] description : " + info.description);
				LogD("["+moduleName + "] price : " + info.getPriceDouble());
				LogD("["+moduleName + "] currency : " + info.currency);
				
				String eventTokenn = eventTable.getString("Purchase");
				AdjustEvent event = new AdjustEvent(eventTokenn);
				event.setRevenue(info.getPriceDouble(), info.currency);
				Adjust.trackEvent(event);
				
			} catch (JSONException e) {
				e.printStackTrace();
				LogD("["+moduleName + "] SendRevenueEvent(info) no match event name.");
			}
		}
	}

	/**
	 * Like the one-argument form, but the caller chooses the table key, so revenue can go to any
	 * mapped token; a missing key is logged and nothing is tracked.
	 */
	@Override
	public void SendRevenueEvent(String name, C2SRevenueInfo info) {
		if(false == isEnable) {
			return;
		}
		if(info != null) {
			try {
				LogD("["+moduleName + "] SendRevenueEvent name : " + name);
				LogD("["+moduleName + "] description : " + info.description);
				LogD("["+moduleName + "] price : " + info.getPriceDouble());
				LogD("["+moduleName + "] currency : " + info.currency);
				
				String eventTokenn = eventTable.getString(name);
				
				LogD("["+moduleName + "] event name : " + name);
				LogD("["+moduleName + "] event token : " + eventTokenn);
				
				AdjustEvent event = new AdjustEvent(eventTokenn);
				event.setRevenue(info.getPriceDouble(), info.currency);
				Adjust.trackEvent(event);
				
			} catch (JSONException e) {
				e.printStackTrace();
				LogD("["+moduleName + "] SendRevenueEvent no match event name : [" + name + "]");
			}
		}
	}
	@Override
	public void onResume() {

		LogD("[" + moduleName + "] onResume");
		// The manager also calls this right after Initialize, so the SDK sees a resume as soon as
		// it starts.
		Adjust.onResume();
	}
	@Override
	public void onPause() {
		LogD("[" + moduleName + "] onPause");
		Adjust.onPause();
	}
}
