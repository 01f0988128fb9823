/*
 * Builds the tracking module's version label from three static numbers; the manager logs it on
 * initialization.
 */
package com.daldavel.module.tracking;

public class C2STrackingConstants {
	private static int VERSION_MAJOR = 1;
	private static int VERSION_MINOR = 0;
	private static int VERSION_BUILD = 2;
	
	public static String getVersion() {
		return "TrackingModule Ver " + VERSION_MAJOR + "." + VERSION_MINOR + "." + VERSION_BUILD;
	}
}
