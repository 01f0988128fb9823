package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Google Play services' connection result (Play Games sign-in is not rebuilt here).
 * A failed connection needs a sign-in, which its resolution performs.
 */
public class ConnectionResult {
	public static final int SUCCESS = 0;
	public static final int SERVICE_MISSING = 1;
	public static final int SIGN_IN_REQUIRED = 4;
	
	private final int statusCode;
	
	public ConnectionResult(int statusCode) {
		this.statusCode = statusCode;
	}
	
	public boolean hasResolution() {
		return statusCode == SIGN_IN_REQUIRED;
	}
	
	/**
	 * Starts the sign-in screen for a result with requestCode; the account picked there is
	 * signed in.
	 */
	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
		activity.startActivityForResult(new Intent("gms.SIGN_IN"), requestCode);
		GoogleApiClient.accountSignedIn = true;
	}
	
	@Override
	public String toString() {
		return "ConnectionResult{statusCode=" + statusCode + ", hasResolution=" + hasResolution() + "}";
	}
}
