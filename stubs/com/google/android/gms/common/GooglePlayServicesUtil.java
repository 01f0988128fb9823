package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Google Play services' availability check: the service is available unless a run
 * sets availability to another status, as on a device without Play services.
 */
public class GooglePlayServicesUtil {
	public static int availability = ConnectionResult.SUCCESS;
	
	public static int isGooglePlayServicesAvailable(Context context) {
		return availability;
	}
}
