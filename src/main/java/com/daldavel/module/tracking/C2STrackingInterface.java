/*
 * Declares the operations of a tracking module: configuration setters, the matching table,
 * Initialize, event and revenue sending, and activity lifecycle hooks.
 */
package com.daldavel.module.tracking;

import org.json.JSONObject;

public interface C2STrackingInterface {
	public void SetShowLog(boolean isShowLog);
	public void SetDebugMode(boolean _isDebugMode);
	public void SetEnable(boolean isEnable);
	/**
	 * The three SetProperty overloads carry credentials for different SDKs; each implementation in
	 * this package fills one and leaves the other two empty.
	 */
	public void SetProperty(int appId, String appKey);
	public void SetProperty(String appToken);
	public void SetProperty(String advertiseId, String conversionKey);
	/*
	 * caller event key -> module event key 
	 */
	public void SetKeyMatchTable(JSONObject jsonArg);
	public void Initialize();
	public void SendEvent(String eventname);
	public void SendRevenueEvent(C2SRevenueInfo info);
	public void SendRevenueEvent(String eventname, C2SRevenueInfo info);
	public void onResume();
	public void onPause();
}
