/*
 * Runs the MobileAppTracker SDK as the MAT tracking module. The manager passes the advertiser id,
 * conversion key and matching table, and sets the log and debug flags. It then calls Initialize,
 * which creates the tracker only when both values are nonempty, and then onResume, which records a
 * session. The event methods get the tracker through MobileAppTracker.getInstance, attach the
 * manager's shared vid as the user id when one is set, and measure an event. Revenue events carry
 * one item built from the description and item count.
 */
package com.daldavel.module.tracking;

import android.app.Activity;

import com.mobileapptracker.MATEvent;
import com.mobileapptracker.MATEventItem;
import com.mobileapptracker.MobileAppTracker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class C2STrackingTune extends C2STracking {

	/**
	 * Non-null only after a successful Initialize; onResume uses it to decide whether a session
	 * can be measured.
	 */
	private MobileAppTracker mobileAppTracker = null;
	
	private String advertiserId = null;
	private String conversionKey = null;
	
	public C2STrackingTune(Activity activity) {
		super(activity);
		moduleName = C2STrackingManager.ModuleName_Tune;
	}

	public C2STrackingTune(Activity activity, JSONObject jsonObj) {
		super(activity, jsonObj);
		moduleName = C2STrackingManager.ModuleName_Tune;
	}
	
	@Override
	/* first step
	 */
	public void Initialize() {
		
		LogD("[" + moduleName + "] Initiaize.");
		LogD("["+moduleName + "] debugMode : " + isDebugMode);
		LogD("["+moduleName + "] advertiserId : " + advertiserId);
		LogD("["+moduleName + "] conversionKey : " + conversionKey);
		
		// Both values must be non-null and nonempty; otherwise no tracker is created and only an
		// error is logged.
		if(advertiserId != null && !advertiserId.isEmpty() && !advertiserId.equals("") 
				&& conversionKey != null && !conversionKey.isEmpty() && !conversionKey.equals("")) {

			// init
			mobileAppTracker = MobileAppTracker.init(context, advertiserId, conversionKey);
            // Facebook event logging is enabled on every start; duplicates are allowed only in
            // debug mode, and otherwise the SDK's own setting stays.
            mobileAppTracker.setFacebookEventLogging(true, context, false);
            mobileAppTracker.setDebugMode(isDebugMode);
            if (isDebugMode) {
                mobileAppTracker.setAllowDuplicates(isDebugMode);
            }
            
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
	}

	@Override
	public void SetProperty(String advertiseId, String conversionKey) {
		this.advertiserId = advertiseId;
		this.conversionKey = conversionKey;
	}

	@Override
	public void SetKeyMatchTable(JSONObject jsonArg) {
		eventTable = jsonArg;
	}

	/**
	 * The vid is read on every call, so SetVid can change the user id between events without
	 * reinitializing.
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

			MobileAppTracker tracker = MobileAppTracker.getInstance();
			if(C2STrackingManager.GetVid() != null) {
				tracker.setUserId(C2STrackingManager.GetVid());
			}
			tracker.measureEvent(event);
			
		} catch (JSONException e) {
			// Unmapped names make getString throw; the event is skipped and an error is logged.
			e.printStackTrace();

			LogE("["+moduleName + "] SendEvent no match event name.");
		}
	}

	/**
	 * Always measures under the literal name purchase and ignores the matching table, unlike the
	 * two-argument form. For example, an info with itemCount 2 whose getPriceDouble returns 1.99
	 * gives one event item of quantity 2 and revenue 1.99 in the info's currency.
	 */
	@Override
	public void SendRevenueEvent(C2SRevenueInfo info) {
		if(false == isEnable) {
			return;
		}
		if(info != null) {
			
			LogD("["+moduleName + "] SendRevenueEvent");
			LogD("["+moduleName + "] description : " + info.description);
			LogD("["+moduleName + "] price : " + info.getPriceDouble());
			LogD("["+moduleName + "] currency : " + info.currency);

			MATEventItem eventItem = new MATEventItem(info.description).withQuantity(info.itemCount);
			List<MATEventItem> eventItems = new ArrayList<MATEventItem>();
			
			eventItems.add(eventItem);
			
			MobileAppTracker tracker = MobileAppTracker.getInstance();

			if(C2STrackingManager.GetVid() != null) {
				LogD("["+moduleName + "] vid : " + C2STrackingManager.GetVid());
				tracker.setUserId(C2STrackingManager.GetVid());
			}
			
			tracker.measureEvent(new MATEvent("purchase")
			.withEventItems(eventItems)
			.withRevenue(info.getPriceDouble())
			.withCurrencyCode(info.currency)
			);
		}
	}

	/**
	 * Maps name through the table first; a missing key skips the event with a debug log, after the
	 * info has already been logged.
	 */
	@Override
	public void SendRevenueEvent(String name, C2SRevenueInfo info) {
		if(false == isEnable) {
			return;
		}
		if(info != null) {
			LogD("["+moduleName + "] description : " + info.description);
			LogD("["+moduleName + "] price : " + info.getPriceDouble());
			LogD("["+moduleName + "] currency : " + info.currency);
			try {
				String eventName = eventTable.getString(name);

				LogD("["+moduleName + "] SendRevenueEvent eventName : " + eventName);
				
				MATEventItem eventItem = new MATEventItem(info.description).withQuantity(info.itemCount);
				List<MATEventItem> eventItems = new ArrayList<MATEventItem>();
				
				eventItems.add(eventItem);
				
				MobileAppTracker tracker = MobileAppTracker.getInstance();
				if(C2STrackingManager.GetVid() != null) {
					LogD("["+moduleName + "] vid : " + C2STrackingManager.GetVid());
					tracker.setUserId(C2STrackingManager.GetVid());
				}
				tracker.measureEvent(new MATEvent(eventName)
				.withEventItems(eventItems)
				.withRevenue(info.getPriceDouble())
				.withCurrencyCode(info.currency)
				);				
			} catch (JSONException e) {
				e.printStackTrace();
				LogD("["+moduleName + "] SendRevenueEvent no match event name : [" + name + "]");
			}
		}

	}
	/**
	 * Runs on every resume, including the call the manager makes right after Initialize, so each
	 * resume records a session with the activity's referral sources; before a successful
	 * Initialize it only logs.
	 */
	@Override
	public void onResume() {
		
		LogD("[" + moduleName + "] onResume");
		
		if(mobileAppTracker != null) {
			mobileAppTracker.setReferralSources(activity);
			mobileAppTracker.measureSession();
		} else {
			LogD("[" + moduleName + "] onResume null");
		}
	}
	@Override
	public void onPause() {
		LogD("[" + moduleName + "] onPause");
	}
}
